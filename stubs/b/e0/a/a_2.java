// Stand-in for Jetpack's PagerAdapter (shrunk name b.e0.a.a_2): the pages a ViewPager shows, made
// by instantiateItem and taken away by destroyItem.
package b.e0.a;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }
}
