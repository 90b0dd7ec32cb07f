/*
 * Hosts the IM library's conversation list fragment under a title bar whose back icon finishes the
 * activity.
 */
package com.evlavik.business.ui.conversation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.business.R;
import com.evlavik.business.utils.TypeSafer;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * The IM conversation list, opened through the rong://…/conversationlist intent filter.
 */
public class ConversationListActivity extends AppCompatActivity {

    @BindView(R.id.tv_mainRight)
    TextView tvRight;
    @BindView(R.id.tvMainTitle)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_list);
        // Binding must follow setContentView, since it looks the views up in the content just set.
        ButterKnife.bind(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace puts the list in the container view, swapping out any fragment already there.
        transaction.replace(R.id.container, new ConversationListFragment());
        transaction.commit();
        // The title bar's right-hand action is unused here, so it is hidden.
        tvRight.setVisibility(View.GONE);
        TypeSafer.text(tvTitle, "消息");
    }

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }
}
