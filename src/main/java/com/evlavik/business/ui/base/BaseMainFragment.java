/*
 * Base for the app's fragments: onCreateView builds the presenter, hands it a stream transformer
 * tied to this view, attaches the fragment as its view, inflates through createView, binds with
 * Butter Knife and only then calls initView. onDestroyView undoes this, disposing tracked
 * subscriptions, closing the loading dialog and unbinding. Each instance is an EventBus subscriber
 * from onCreate to onDestroy, and the dialog and toast helpers move to the main thread themselves.
 */
package com.evlavik.business.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evlavik.business.config.BusinessContext;
import com.evlavik.business.config.event.BusinessEvent;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A screen: makes and attaches its presenter, inflates and binds its layout, then calls initView;
 * initLazyView runs when the screen is first shown. Requests composed with the presenter's
 * lifeCycleCarrier end when the view goes.
 */
public abstract class BaseMainFragment<V extends BaseView, P extends BasePresenter> extends SupportFragment
        implements BaseView {

    protected P presenter;
    private Unbinder unbinder;
    /**
     * Holds every subscription made through bindToLifecycle until the view is destroyed.
     */
    private final CompositeDisposable viewDisposables = new CompositeDisposable();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The one loading dialog shown, or null; read and written only on the main thread through
     * runOnMain.
     */
    private ProgressDialog loading;

    protected abstract P initPresenter();

    protected abstract int setLayout();

    public abstract void initView(Bundle savedInstanceState, View view);

    public abstract void initLazyView(Bundle savedInstanceState);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded so a second onCreate on the same instance does not register twice, which
        // EventBus rejects by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The carrier is set before attachView so the presenter can already use it there.
        presenter = initPresenter();
        presenter.lifeCycleCarrier = bindToLifecycle();
        presenter.attachView(this);
        View view = createView(inflater, container);
        // Binding comes after createView but before initView: the title bar fields from
        // BaseBackFragment and the subclass fields are non-null only from here on.
        unbinder = ButterKnife.bind(this, view);
        initView(savedInstanceState, view);
        return view;
    }

    /** The screen's view: its layout, which BaseBackFragment puts under the title bar. */
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(setLayout(), container, false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initLazyView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // clear rather than dispose keeps the container usable, so subscriptions made for a view
        // created later are still tracked.
        viewDisposables.clear();
        hideLoading();
        super.onDestroyView();
        // The null check and reset keep a second onDestroyView from unbinding twice, which the
        // binding classes reject with an exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * An empty handler gives every subclass a subscriber method for EventBus; subclasses override
     * it and call super.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusinessEvent event) {
    }

    /** Disposes the stream, without completing it, when this fragment's view goes. */
    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        // Each subscription is added as it starts and stays in viewDisposables until onDestroyView
        // clears it, even after it ends normally.
        return upstream -> upstream.doOnSubscribe(viewDisposables::add);
    }

    /** Starts the fragment over the whole main frame: from a tab, through the tab's parent. */
    public void startBrotherFragment(ISupportFragment fragment) {
        Fragment parent = getParentFragment();
        // Outside a tab, or with a parent that is not a SupportFragment, this fragment starts it
        // from its own stack.
        if (parent instanceof SupportFragment) {
            ((SupportFragment) parent).start(fragment);
        } else {
            start(fragment);
        }
    }

    public void startBrotherFragmentForResult(ISupportFragment fragment, int requestCode) {
        Fragment parent = getParentFragment();
        if (parent instanceof SupportFragment) {
            ((SupportFragment) parent).startForResult(fragment, requestCode);
        } else {
            startForResult(fragment, requestCode);
        }
    }

    public void startBrotherFragmentWithPop(ISupportFragment fragment) {
        Fragment parent = getParentFragment();
        if (parent instanceof SupportFragment) {
            ((SupportFragment) parent).startWithPop(fragment);
        } else {
            startWithPop(fragment);
        }
    }

    /** Dims the window behind a popup (1 restores it). */
    public void darkenBackgroud(float alpha) {
        WindowManager.LayoutParams params = _mActivity.getWindow().getAttributes();
        // For example 0.5f shows the window at half opacity; values run from 0 to 1.
        params.alpha = alpha;
        _mActivity.getWindow().setAttributes(params);
    }

    @Override
    public void showMsg(String msg) {
        // Runs on the main thread whichever thread calls, using the context from BusinessContext
        // rather than the activity.
        runOnMain(() -> Toast.makeText(BusinessContext.context, msg, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void showLoading() {
        runOnMain(() -> {
            // Skips when a dialog is already up, so repeated calls show just one, and also when
            // the activity is gone or finishing.
            if (loading == null && _mActivity != null && !_mActivity.isFinishing()) {
                loading = ProgressDialog.show(_mActivity, null, "加载中…");
            }
        });
    }

    @Override
    public void hideLoading() {
        runOnMain(() -> {
            if (loading != null) {
                loading.dismiss();
                loading = null;
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        // On the main thread the action runs at once; from any other thread it is posted and runs
        // later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
