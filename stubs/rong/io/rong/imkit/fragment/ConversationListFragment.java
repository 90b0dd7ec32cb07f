// Stand-in for the unserved RongCloud IM kit: the list of conversations; a tap opens the conversation screen.
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/** One TextView row (text = title, tag = targetId) per RongIM conversation, rebuilt in onResume. */
public class ConversationListFragment extends Fragment {
    /**
     * onCreateView must run before onResume. Each onResume clears the rows and refills them from
     * RongIM's conversations, adding a placeholder text when there are none.
     */
    private LinearLayout rows;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        rows.removeAllViews();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (final Conversation c : RongIM.getInstance().getConversations()) {
            TextView row = new TextView(requireContext());
            row.setText(c.getConversationTitle());
            row.setTag(c.getTargetId());
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v ->
                    RongIM.getInstance().startPrivateChat(requireActivity(), c.getTargetId(), c.getConversationTitle()));
            rows.addView(row);
        }
        if (rows.getChildCount() == 0) {
            TextView empty = new TextView(requireContext());
            empty.setText("暂无会话");
            empty.setPadding(pad, pad, pad, pad);
            rows.addView(empty);
        }
    }
}
