/*
 * Renders one row per user shop. The shop type code picks a type label and description, and the
 * state code picks the status text, the tip and which action view is shown: create, complete,
 * wait, enter or apply again. Each handled state sets the visibility of all eight action, date and
 * tip views, because holders are recycled and a view left alone would keep the look of an earlier
 * row. Clicks on the four action buttons go to the adapter's child-click listener.
 */
package com.evlavik.business.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.business.R;
import com.evlavik.business.bean.UserShopBean;

import java.util.List;

public class UserShopAdapter extends BaseQuickAdapter<UserShopBean, BaseViewHolder> {

    public UserShopAdapter(List<UserShopBean> data) {
        super(R.layout.item_user_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserShopBean item) {
        // These stay empty unless a case below fills them, so an unknown type or state shows blank
        // texts.
        String shopName = "";
        String shopType = "";
        String shopTip = "";
        String shopState = "";
        String shopStateTip = "";
        // Type codes outside 0 to 3 leave both the type label and the description empty.
        switch (item.getShopType()) {
            case 0:
                shopType = "宠物服务店铺";
                shopTip = "宠物店店铺是针对专业线下宠物店的商家所打造的店铺类型，商家可通过平台提供给平台用户相关宠物服务。";
                break;
            case 1:
                shopType = "宠物托运店铺";
                shopTip = "托运店铺是针对专业做宠物托运的商家，所打造的店铺类型，商家可提供城市与城市之间的宠物服务。";
                break;
            case 2:
                shopType = "宠物电商店铺";
                shopTip = "可以上架主粮、零食、玩具、保健品、小窝等针对不同年龄的产品。猫猫有猫砂和厕所，狗狗有出行用品。用户可以线上下单购买。";
                break;
            case 3:
                shopType = "宠物医院店铺";
                shopTip = "门店可在网上开放一定数量的预约名额，用户可以针对不同的科室进行预约，填好宠物信息便于医院提前准备。";
                break;
        }
        //店铺状态（-1未申请、0待完善、1待审核、3已通过、4已拒绝）
        TextView tv_shopName = helper.getView(R.id.tv_shopName);
        TextView tv_enter = helper.getView(R.id.tv_enter);
        TextView tv_wait = helper.getView(R.id.tv_wait);
        TextView tv_again = helper.getView(R.id.tv_again);
        TextView tv_create = helper.getView(R.id.tv_create);
        TextView tv_complete = helper.getView(R.id.tv_complete);
        TextView tv_tip = helper.getView(R.id.tv_tip);
        TextView tv_expiresTime = helper.getView(R.id.tv_expiresTime);
        TextView tv_createTime = helper.getView(R.id.tv_createTime);
        // A state not listed here, such as 2, sets no text and changes no visibility, so the views
        // keep whatever the holder showed before.
        switch (item.getShopState()) {
            case -1:
                // Not yet applied: the name line shows the shop type description
                shopName = shopTip;
                tv_complete.setVisibility(View.GONE);
                tv_createTime.setVisibility(View.GONE);
                tv_expiresTime.setVisibility(View.GONE);
                tv_create.setVisibility(View.VISIBLE);
                tv_enter.setVisibility(View.GONE);
                tv_wait.setVisibility(View.GONE);
                tv_again.setVisibility(View.GONE);
                tv_tip.setVisibility(View.GONE);
                break;
            // Awaiting completion: offers the complete button and the creation date, with a tip
            // asking for the shop details to be finished.
            case 0:
                shopName = "店铺名称：" + item.getShopName();
                shopState = "";
                shopStateTip="提示：请完善店铺信息";
                tv_enter.setVisibility(View.GONE);
                tv_complete.setVisibility(View.VISIBLE);
                tv_wait.setVisibility(View.GONE);
                tv_createTime.setVisibility(View.VISIBLE);
                tv_create.setVisibility(View.GONE);
                tv_again.setVisibility(View.GONE);
                tv_expiresTime.setVisibility(View.GONE);
                tv_tip.setVisibility(View.VISIBLE);
                break;
            // Under review: only the waiting view and the tip, which gives the expected review
            // time, are shown.
            case 1:
                shopName = "店铺名称：" + item.getShopName();
                shopState = "审核中";
                shopStateTip = "提示：预计2个工作日完善审核";
                tv_complete.setVisibility(View.GONE);
                tv_expiresTime.setVisibility(View.GONE);
                tv_createTime.setVisibility(View.GONE);
                tv_create.setVisibility(View.GONE);
                tv_enter.setVisibility(View.GONE);
                tv_wait.setVisibility(View.VISIBLE);
                tv_again.setVisibility(View.GONE);
                tv_tip.setVisibility(View.VISIBLE);
                break;
            // Approved: offers the enter button and the expiry date, with no tip.
            case 3:
                shopName = "店铺名称：" + item.getShopName();
                shopState = "";
                shopStateTip="";
                tv_complete.setVisibility(View.GONE);
                tv_expiresTime.setVisibility(View.VISIBLE);
                tv_createTime.setVisibility(View.GONE);
                tv_create.setVisibility(View.GONE);
                tv_enter.setVisibility(View.VISIBLE);
                tv_wait.setVisibility(View.GONE);
                tv_again.setVisibility(View.GONE);
                tv_tip.setVisibility(View.GONE);
                break;
            // Rejected: the tip shows the item's error message, and the apply-again button is
            // offered.
            case 4:
                shopName = "店铺名称：" + item.getShopName();
                shopState = "审核不通过";
                shopStateTip = item.getErrorMsg();
                tv_complete.setVisibility(View.GONE);
                tv_expiresTime.setVisibility(View.GONE);
                tv_createTime.setVisibility(View.GONE);
                tv_tip.setVisibility(View.VISIBLE);
                tv_create.setVisibility(View.GONE);
                tv_enter.setVisibility(View.GONE);
                tv_wait.setVisibility(View.GONE);
                tv_again.setVisibility(View.VISIBLE);
                break;
        }
        // Both dates are always written, even when their views are hidden, and the click ids are
        // registered on every bind whether or not the button is visible.
        helper.setText(R.id.tv_shopName, shopName)
                .setText(R.id.tv_shopType, shopType)
                .setText(R.id.tv_createTime,  "创建日期：" + item.getCreateTime())
                .setText(R.id.tv_expiresTime,  "有效日期：" + item.getExpiresTime())
                .setText(R.id.tv_state, shopState)
                .setText(R.id.tv_tip, shopStateTip)
                .addOnClickListener(R.id.tv_enter)
                .addOnClickListener(R.id.tv_again)
                .addOnClickListener(R.id.tv_create)
                .addOnClickListener(R.id.tv_complete);
    }
}
