/*
 * Wraps each screen's own layout in a shared title bar layout and gives subclasses hooks to hide
 * the bar, change the right-hand action and react to its clicks, which the Butter Knife binding
 * class wires up.
 */
package com.evlavik.business.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavik.business.R;

/**
 * A screen under a title bar: back on the left (pops by default), the title, and an optional
 * right-hand text action.
 */
public abstract class BaseBackFragment<V extends BaseView, P extends BasePresenter> extends BaseMainFragment<V, P> {

    /**
     * Package-private so the binding class in this package can set them; null before binding and
     * after unbind.
     */
    RelativeLayout rlTitleBar;
    ImageView ivBack;
    TextView tvMainTitle;
    TextView tvMainRight;

    /** The title text, or null for none. */
    public abstract String setTitle();

    /**
     * Runs before ButterKnife.bind in onCreateView, so the title is set through findViewById while
     * tvMainTitle is still null.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_base_back, container, false);
        FrameLayout content = root.findViewById(R.id.fl_base_content);
        inflater.inflate(setLayout(), content, true);
        ((TextView) root.findViewById(R.id.tvMainTitle)).setText(setTitle());
        return root;
    }

    public void hideTitle() {
        rlTitleBar.setVisibility(View.GONE);
    }

    /**
     * Like the other bar methods, call this only while the view is bound, since the fields are
     * null otherwise.
     */
    public void setRightVisible(boolean visible) {
        tvMainRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void changeRightTitle(String text) {
        tvMainRight.setText(text);
    }

    public void changeRightTitleColor(int color) {
        tvMainRight.setTextColor(color);
    }

    public void onClickLeft() {
        pop();
    }

    public void onClickRight() {
    }
}
