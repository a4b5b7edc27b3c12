// Stand-in for Jetpack's FragmentPagerAdapter (shrunk name b.o.c.f0): the fragment at a position
// (getItem, made once) becomes that ViewPager page through the fragment manager.
package b.o.c;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class f0 extends b.e0.a.a_2 {
    private final a0 manager;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    /** The behavior flag chooses which fragment is resumed; fragments here have no resume step. */
    public f0(a0 manager, int behavior) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Fragments are cached here by position, whereas the real FragmentPagerAdapter finds them
        // again in the fragment manager by tag.
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = getItem(position);
            fragments.put(position, fragment);
        }
        manager.add(fragment, container);
        return fragment;
    }

    /** Takes the page's view out of the pager; the fragment and its view are kept for later. */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = ((Fragment) object).getView();
        if (view != null) {
            container.removeView(view);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
