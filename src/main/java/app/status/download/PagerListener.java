/*
 * Declares a ViewPager page-change listener type whose body adds no members.
 */
package app.status.download;

import androidx.viewpager.widget.ViewPager;

public class PagerListener implements ViewPager.OnPageChangeListener {
}
