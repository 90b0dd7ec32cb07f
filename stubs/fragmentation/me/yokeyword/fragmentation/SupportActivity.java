// Stand-in for the unserved library me.yokeyword.fragmentation: the activity holding the root stack.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.List;

public class SupportActivity extends AppCompatActivity {

    /** Adds f to containerId on top of (and hiding) whatever the container shows. */
    public void loadRootFragment(int containerId, ISupportFragment f) {
        SupportFragment.push(getSupportFragmentManager(), containerId, (SupportFragment) f, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> cls) {
        return (T) SupportFragment.find(getSupportFragmentManager(), cls);
    }

    /** The last added shown SupportFragment of this activity's manager (else the last added one). */
    public SupportFragment getTopFragment() {
        List<Fragment> all = getSupportFragmentManager().getFragments();
        SupportFragment last = null;
        for (int i = all.size() - 1; i >= 0; i--) {
            Fragment f = all.get(i);
            if (!(f instanceof SupportFragment)) continue;
            if (!f.isHidden()) return (SupportFragment) f;
            if (last == null) last = (SupportFragment) f;
        }
        return last;
    }

    /** Offers the press to the top fragment (its visible children first); else onBackPressedSupport. */
    @Override
    public void onBackPressed() {
        SupportFragment top = getTopFragment();
        if (top != null && SupportFragment.dispatchBack(top)) return;
        onBackPressedSupport();
    }

    /** Pops the top fragment when its stack holds more than one; otherwise the normal back (finish). */
    public void onBackPressedSupport() {
        SupportFragment top = getTopFragment();
        if (top != null && SupportFragment.stack(getSupportFragmentManager(), top.getId()).size() > 1) {
            top.pop();
        } else {
            super.onBackPressed();
        }
    }
}
