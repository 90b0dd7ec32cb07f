// Stand-in for the unserved library me.yokeyword.fragmentation: a fragment that lives on a manual
// stack in its container (add + hide the previous, no back stack), with start/pop, fragment results,
// tab roots shown/hidden in the child FragmentManager, back-press offering and a lazy-init hook.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class SupportFragment extends Fragment implements ISupportFragment {
    protected FragmentActivity _mActivity;

    private boolean mLazyDone;
    private Bundle mSavedState;
    // Set on a fragment started for a result: who gets onFragmentResult when it leaves the stack.
    private SupportFragment mResultTarget;
    private int mRequestCode;
    private int mResultCode = RESULT_CANCELED;
    private Bundle mResultData;

    public SupportFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) checkVisible();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) checkVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view gets its own lazy init.
        mLazyDone = false;
    }

    /** Runs once per view, the first time the fragment is resumed, not hidden and its parents visible. */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /** Resumed, not hidden, user-visible (ViewPager) and every parent fragment the same. */
    public boolean isSupportVisible() {
        return visible(this);
    }

    void checkVisible() {
        if (!isSupportVisible()) return;
        if (!mLazyDone) {
            mLazyDone = true;
            onLazyInitView(mSavedState);
        }
        for (Fragment c : getChildFragmentManager().getFragments()) {
            if (c instanceof SupportFragment) ((SupportFragment) c).checkVisible();
        }
    }

    /** Default: not consumed. The activity offers back presses top-down (see SupportActivity). */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    // ---- stack in this fragment's container (parent FragmentManager) ----

    /** Pushes f over the current top of this fragment's container. */
    public void start(ISupportFragment f) {
        if (!isAdded()) return;
        push(getParentFragmentManager(), getId(), (SupportFragment) f, null);
    }

    /** Like start; when f leaves the stack this fragment's onFragmentResult(requestCode, f's result) runs. */
    public void startForResult(ISupportFragment f, int requestCode) {
        SupportFragment sf = (SupportFragment) f;
        sf.mResultTarget = this;
        sf.mRequestCode = requestCode;
        sf.mResultCode = RESULT_CANCELED;
        sf.mResultData = null;
        start(f);
    }

    /** Pushes f and removes this fragment in the same transaction. */
    public void startWithPop(ISupportFragment f) {
        if (!isAdded()) return;
        push(getParentFragmentManager(), getId(), (SupportFragment) f, this);
        deliverResult();
    }

    /** Removes the top of this fragment's container stack and shows the one below (never the last one). */
    public void pop() {
        if (!isAdded()) return;
        List<SupportFragment> st = stack(getParentFragmentManager(), getId());
        if (st.size() > 1) removeFrom(getParentFragmentManager(), st, st.size() - 1);
    }

    /** Removes every fragment above the newest one of class cls (and it too if includeTarget). */
    public void popTo(Class<?> cls, boolean includeTarget) {
        if (!isAdded()) return;
        List<SupportFragment> st = stack(getParentFragmentManager(), getId());
        for (int i = st.size() - 1; i >= 0; i--) {
            if (st.get(i).getClass() == cls) {
                int from = includeTarget ? i : i + 1;
                if (from < st.size()) removeFrom(getParentFragmentManager(), st, from);
                return;
            }
        }
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    // ---- children (tabs) in the child FragmentManager ----

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findChildFragment(Class<T> cls) {
        if (!isAdded()) return null;
        return (T) find(getChildFragmentManager(), cls);
    }

    /** Adds all roots to containerId in the child manager; only the one at showPosition stays shown. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction t = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment f = (Fragment) fragments[i];
            t.add(containerId, f, f.getClass().getName());
            if (i != showPosition) t.hide(f);
        }
        run(fm, t);
    }

    /** Shows one child root and hides the other shown children of the same container. */
    public void showHideFragment(ISupportFragment show) {
        Fragment s = (Fragment) show;
        if (!isAdded() || !s.isAdded()) return;
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction t = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            if (f != s && f instanceof SupportFragment && f.getId() == s.getId() && !f.isHidden()) t.hide(f);
        }
        t.show(s);
        run(fm, t);
    }

    public void hideSoftInput() {
        View v = getView();
        if (v == null && _mActivity != null) v = _mActivity.getWindow().getDecorView();
        SupportHelper.hideSoftInput(v);
    }

    // ---- shared helpers (also used by SupportActivity) ----

    private void deliverResult() {
        SupportFragment target = mResultTarget;
        if (target == null) return;
        mResultTarget = null;
        if (target.isAdded()) target.onFragmentResult(mRequestCode, mResultCode, mResultData);
    }

    static boolean visible(Fragment f) {
        for (; f != null; f = f.getParentFragment()) {
            if (!f.isResumed() || f.isHidden() || !f.getUserVisibleHint()) return false;
        }
        return true;
    }

    /** Offers a back press to f's visible children (topmost first, depth first), then to f. */
    static boolean dispatchBack(SupportFragment f) {
        if (f.isAdded()) {
            List<Fragment> kids = f.getChildFragmentManager().getFragments();
            for (int i = kids.size() - 1; i >= 0; i--) {
                Fragment c = kids.get(i);
                if (c instanceof SupportFragment && visible(c) && dispatchBack((SupportFragment) c)) return true;
            }
        }
        return f.onBackPressedSupport();
    }

    /** The SupportFragments of one container, bottom first. */
    static List<SupportFragment> stack(FragmentManager fm, int containerId) {
        List<SupportFragment> out = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SupportFragment && f.getId() == containerId) out.add((SupportFragment) f);
        }
        return out;
    }

    static Fragment find(FragmentManager fm, Class<?> cls) {
        for (Fragment f : fm.getFragments()) {
            if (f.getClass() == cls) return f;
        }
        return null;
    }

    static void push(FragmentManager fm, int containerId, SupportFragment f, Fragment remove) {
        boolean here = f.isAdded() && f.getParentFragmentManager() == fm;
        FragmentTransaction t = fm.beginTransaction();
        for (SupportFragment s : stack(fm, containerId)) {
            if (s != f && s != remove && !s.isHidden()) t.hide(s);
        }
        if (remove != null) t.remove(remove);
        if (here) t.show(f);
        else t.add(containerId, f, f.getClass().getName());
        run(fm, t);
    }

    /** Removes st[from..] (top first gets its result delivered) and shows st[from - 1]. */
    private static void removeFrom(FragmentManager fm, List<SupportFragment> st, int from) {
        FragmentTransaction t = fm.beginTransaction();
        for (int i = from; i < st.size(); i++) t.remove(st.get(i));
        if (from > 0) t.show(st.get(from - 1));
        run(fm, t);
        for (int i = st.size() - 1; i >= from; i--) st.get(i).deliverResult();
    }

    static void run(FragmentManager fm, FragmentTransaction t) {
        t.commitAllowingStateLoss();
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException alreadyExecuting) {
            // Called from inside a running transaction: the running one picks this one up.
        }
    }
}
