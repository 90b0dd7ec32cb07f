// Stand-in for the unserved RongCloud IM kit: the chat screen (the chat itself runs in the IM service, not here).
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** Shows the targetId of the hosting activity's data URI. */
public class ConversationFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView t = new TextView(inflater.getContext());
        t.setGravity(Gravity.CENTER);
        Uri data = requireActivity().getIntent().getData();
        String target = data == null ? null : data.getQueryParameter("targetId");
        t.setText(target == null ? "" : target);
        return t;
    }
}
