/*
 * Connects the shop center fragment to its layout. The constructor lets the base bind first, then
 * finds each required view by id and casts it into the fragment's field. It puts debounced click
 * listeners on the cover image and the confirm button, which call onClickShopCover and
 * onClickConfirm. unbind reverses this once, clearing the fields and both listeners before the
 * base unbinds.
 */
package com.evlavik.business.ui.mine.shopcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.goyourfly.multi_picture.MultiPictureView;
import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class ShopCenterFragment_ViewBinding extends BaseBackFragment_ViewBinding {

    private ShopCenterFragment target;

    /**
     * These are kept only so that unbind can remove their click listeners.
     */
    private View ivShopCoverView;
    private View tvConfirmView;

    public ShopCenterFragment_ViewBinding(ShopCenterFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
        target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shopAddress, "field 'tvShopAddress'", TextView.class);
        target.tvConnectName = Utils.findRequiredViewAsType(source, R.id.tv_connectName, "field 'tvConnectName'", TextView.class);
        target.tvConnectPhone = Utils.findRequiredViewAsType(source, R.id.tv_connectPhone, "field 'tvConnectPhone'", TextView.class);
        // The cover view is found once and serves as both the field and the click source. Its
        // description names both uses for the error Butterknife raises if the id is missing.
        View view = Utils.findRequiredView(source, R.id.iv_shopCover, "field 'ivShopCover' and method 'onClickShopCover'");
        target.ivShopCover = Utils.castView(view, R.id.iv_shopCover, "field 'ivShopCover'", ImageView.class);
        ivShopCoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShopCover();
            }
        });
        target.mpv = Utils.findRequiredViewAsType(source, R.id.mpv, "field 'mpv'", MultiPictureView.class);
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
        target.tvExpiresTime = Utils.findRequiredViewAsType(source, R.id.tv_expiresTime, "field 'tvExpiresTime'", TextView.class);
        // The confirm button has no field, so only its listener is bound, and the local view
        // variable is reused.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickConfirm'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        ShopCenterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first means a second unbind throws instead of clearing twice.
        this.target = null;

        target.tvShopName = null;
        target.tvShopAddress = null;
        target.tvConnectName = null;
        target.tvConnectPhone = null;
        target.ivShopCover = null;
        target.mpv = null;
        target.etDescription = null;
        target.tvExpiresTime = null;

        ivShopCoverView.setOnClickListener(null);
        ivShopCoverView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;

        super.unbind();
    }
}
