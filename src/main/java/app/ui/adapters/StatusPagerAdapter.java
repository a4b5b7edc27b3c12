/*
 * Builds one page per file for a pager. Each page loads the file's path into a background image
 * and shows a play button only for .mp4 files, which opens the video through
 * VideoPlayClickListener. instantiateItem adds each page to the container and destroyItem removes
 * it. The inflated view itself is the page's key object, which isViewFromObject compares with
 * equals.
 */
package app.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaltenor.maker.app.lyricsmaker.R;

import java.io.File;
import java.util.ArrayList;

public class StatusPagerAdapter extends b.e0.a.a_2 {
    public Activity activity;
    public ArrayList<File> files;

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public StatusPagerAdapter(Activity activity, ArrayList<File> arrayList) {
        this.activity = activity;
        this.files = arrayList;
    }

    public int getCount() {
        return this.files.size();
    }

    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    public int getItemPosition(Object object) {
        return -2;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_status, container, false);
        ImageView statuBG = view.findViewById(R.id.ivStatus);
        ImageView play = view.findViewById(R.id.ivPlay);

        // The path is read from the list at build time, so the image reflects files as it was when
        // this page was created.
        d.f.a.b_2.d(activity).k(files.get(position).getPath()).y(statuBG);
        container.addView(view, 0);

        // The extension includes the dot, so "clip.mp4" gives ".mp4". The match is case-sensitive,
        // so ".MP4" hides the play button. A name without a dot makes lastIndexOf return -1, and
        // substring then throws.
        String substring = files.get(position).getName().substring(files.get(position).getName().lastIndexOf("."));
        if (substring.equals(".mp4")) {
            play.setVisibility(View.VISIBLE);
        } else {
            play.setVisibility(View.GONE);
        }

        // The listener stores the page position, and VideoPlayClickListener uses it to index files
        // when tapped.
        play.setOnClickListener(
                new VideoPlayClickListener(this, position));

        return view;
    }
}
