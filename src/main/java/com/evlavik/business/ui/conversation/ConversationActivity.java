/*
 * Hosts the messaging conversation screen: onCreate inflates the layout, binds views, puts a new
 * ConversationFragment into the container and then sets the header title from the "title" query
 * parameter of the intent's data URI. The back icon finishes the activity.
 */
package com.evlavik.business.ui.conversation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.business.R;
import com.evlavik.business.utils.TypeSafer;

import io.rong.imkit.fragment.ConversationFragment;

public class ConversationActivity extends AppCompatActivity {

    @BindView(R.id.tv_mainRight)
    TextView tvRight;
    @BindView(R.id.tvMainTitle)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        // Binding has to happen before initTitle, which reads tvRight and tvTitle.
        ButterKnife.bind(this);
        ConversationFragment fragment = new ConversationFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
        initTitle();
    }

    private void initTitle() {
        // The right-hand header view is hidden here, and the title text is passed through
        // TypeSafer.text.
        tvRight.setVisibility(View.GONE);
        TypeSafer.text(tvTitle,getIntent().getData().getQueryParameter("title"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }
}
