/*
 * Keeps FullViewActivity in step with the pager. On each page change it stores the new position
 * and the selected file's shortened name, then checks whether that name already exists in
 * statusdir and sets the download icon to match.
 */
package app.ui.listeners;

import androidx.viewpager.widget.ViewPager;

import com.jaltenor.maker.app.lyricsmaker.R;
import com.jaltenor.maker.app.lyricsmaker.activity.FullViewActivity;

import java.io.File;

public class FullViewPageListener implements ViewPager.OnPageChangeListener {

    public final FullViewActivity activity;

    public FullViewPageListener(FullViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll progress and scroll state changes need no handling.
     */
    public void onPageScrolled(int i, float v, int i1) {
    }

    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.position = position;
        // substring(12) drops the first 12 characters of the file name. A name of exactly 12
        // characters gives an empty string, and a shorter name throws
        // StringIndexOutOfBoundsException.
        FullViewActivity.statusname = activity.imageFiles.get(position).getName().substring(12);

        // statusdir is concatenated directly, so it must end with a separator. The icon changes
        // only while isStatus is 0.
        if (new File(FullViewActivity.statusdir + activity.imageFiles.get(activity.position).getName().substring(12)).exists()) {
            if (FullViewActivity.isStatus == 0) {
                activity.download.setImageResource(R.drawable.ic_already_saved);
            }
        } else if (FullViewActivity.isStatus == 0) {
            activity.download.setImageResource(R.drawable.ic_download);
        }
    }
}
