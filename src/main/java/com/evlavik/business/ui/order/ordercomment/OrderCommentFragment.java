/*
 * Shows a customer's comment on one order, plus either the business's existing reply or a box for
 * writing one. The order id goes through the arguments bundle, and initView reads it back.
 * initLazyView asks the presenter for the comment, and the presenter then calls showUserComment
 * followed by one of the two business-side methods. Tapping the reply button sends the typed text.
 * A successful send reloads the comment, so the screen switches to showing the reply.
 */
package com.evlavik.business.ui.order.ordercomment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlavik.business.R;
import com.evlavik.business.net.bean.OrderCommentBean;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.utils.TypeSafer;

public class OrderCommentFragment extends BaseBackFragment<OrderCommentView, OrderCommentPresenter> implements OrderCommentView {

    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.rl_business)
    RelativeLayout rlBusiness;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.tv_userNickName)
    TextView tvUserNickName;
    @BindView(R.id.tv_userContent)
    TextView tvUserContent;
    @BindView(R.id.tv_userTime)
    TextView tvUserTime;
    @BindView(R.id.tv_userScore)
    TextView tvUserScore;
    @BindView(R.id.tv_businessContent)
    TextView tvBusinessContent;
    @BindView(R.id.tv_businessTime)
    TextView tvBusinessTime;
    @BindView(R.id.et_reply)
    EditText etReply;

    String orderId;

    /**
     * Stores the id in the arguments bundle as well as the field, since initView always reads it
     * back from the bundle.
     */
    public OrderCommentFragment(String orderId) {
        this.orderId = orderId;
        setArguments(new Bundle());
        getArguments().putString("orderId", orderId);
    }

    public OrderCommentFragment() {
    }

    @Override
    protected OrderCommentPresenter initPresenter() {
        return new OrderCommentPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        orderId = getArguments().getString("orderId");
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {
        presenter.getOrderComment(orderId);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_order_comment;
    }

    @Override
    public String setTitle() {
        return "订单评价";
    }

    @Override
    public void showUserComment(OrderCommentBean bean) {
        TypeSafer.text(tvUserNickName, bean.getNickname());
        TypeSafer.text(tvUserContent, bean.getComment());
        TypeSafer.text(tvUserTime, bean.getCommentTime());
        // The score is appended to a fixed label; for example, a score of 5 shows the label
        // followed by 5.
        TypeSafer.text(tvUserScore, "订单评价：" + bean.getScore());
    }

    @Override
    public void showBusinessReply() {
        llReply.setVisibility(View.VISIBLE);
        rlBusiness.setVisibility(View.GONE);
    }

    @Override
    public void showBusinessComment(OrderCommentBean bean) {
        llReply.setVisibility(View.GONE);
        rlBusiness.setVisibility(View.VISIBLE);
        TypeSafer.text(tvBusinessContent, bean.getReply());
        TypeSafer.text(tvBusinessTime, bean.getReplyTime());
    }

    @OnClick(R.id.tv_reply)
    public void onClickReply() {
        // The text is passed as typed. The presenter rejects only an empty string, so
        // whitespace-only text is still sent.
        presenter.replyComment(orderId, etReply.getText().toString());
    }
}
