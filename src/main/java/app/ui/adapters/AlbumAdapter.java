/*
 * Shows saved video paths as RecyclerView rows and puts an ad row at adapter position 7 and at
 * every seventh position after it. getItemCount sizes the list from the number of paths.
 * getItemViewType marks ad rows as type 0 and path rows as type 1. Before onBindViewHolder uses a
 * path row's adapter position, it converts that position back to a path index. The delete button's
 * tag and ShareVideoClickListener receive that path index, not the adapter position, so the code
 * handling those clicks can read paths directly with it.
 */
package app.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.maker.app.lyricsmaker.MyApp;
import com.jaltenor.maker.app.lyricsmaker.R;

import app.ads.AdManager;

import java.util.ArrayList;

/**
 * Lists saved video paths, with ad rows mixed in between them: each path has one row.
 */
public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One listener is shared by every path row's delete button, and the handler reads the path
     * index from the clicked button's tag.
     */
    public View.OnClickListener clickListener;
    public Activity activity;
    /**
     * Indexed by path index, so an adapter position includes ad rows and has to be converted
     * before it is used here.
     */
    public ArrayList<String> paths;

    /**
     * Holds one path row inflated from item_album.
     */
    public static class AlbumItemHolder extends RecyclerView.ViewHolder {
        public ImageView deleteButton;
        public ImageView thumbnail;

        public AlbumItemHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.ivCreation);
            deleteButton = view.findViewById(R.id.ivDelete);
        }
    }

    /**
     * Holds one ad row inflated from include_squre_ads, and placeholder is hidden whenever no ad
     * network fills the row.
     */
    public class AdHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;
        public TextView placeholder;

        public AdHolder(View view) {
            super(view);
            adContainer = view.findViewById(R.id.fl_ads);
            placeholder = view.findViewById(R.id.tv_placeholder);
        }
    }

    public AlbumAdapter(Activity activity, ArrayList<String> arrayList, View.OnClickListener onClickListener) {
        this.activity = activity;
        this.paths = arrayList;
        this.clickListener = onClickListener;
    }

    // Every seventh position (except the first) shows an ad
    public int getItemViewType(int position) {
        // Positions 0 to 6 give 1, position 7 gives 0, position 8 gives 1 and position 14 gives 0.
        return (position % 7 != 0 || position == 0) ? 1 : 0;
    }

    /**
     * viewType 0 inflates an ad row, and any other value inflates a path row.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            return new AdHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.include_squre_ads, viewGroup, false));
        }
        return new AlbumItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_album, viewGroup, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = holder.getItemViewType();
        if (itemViewType == 0) {
            AdHolder adHolder = (AdHolder) holder;
            Activity activity = this.activity;
            FrameLayout frameLayout = adHolder.adContainer;
            TextView textView = adHolder.placeholder;
            // When offline, only the placeholder is hidden and no ad is requested.
            if (AdManager.isNetworkAvailable(activity)) {
                frameLayout.setVisibility(View.VISIBLE);
                // scrollAdProvider picks the network that fills this row, and an unrecognised
                // value shows nothing and hides the placeholder.
                if (AdManager.scrollAdProvider.equals("ADMOB")) {
                    AdManager.showAdMobNative(activity, frameLayout, textView, "anScroll");
                } else if (AdManager.scrollAdProvider.equals("APPLOVIN")) {
                    AdManager.showAppLovinNative(frameLayout, textView, "anScroll");
                    AdManager.loadAppLovinNative(activity, MyApp.getPrefString("applovin_native"), "anScroll");
                } else if (AdManager.scrollAdProvider.equals("INMOBI")) {
                    AdManager.showInMobiNative(activity, frameLayout, textView, "anScroll");
                } else {
                    textView.setVisibility(View.GONE);
                }
                // Whichever provider served this row, the next ad row is set to AdMob and an AdMob
                // native ad is requested under the anScroll key.
                AdManager.scrollAdProvider = "ADMOB";
                AdManager.loadAdMobNative(activity, MyApp.getPrefString("native_scroll"), "anScroll");
            } else {
                textView.setVisibility(View.GONE);
            }
        } else if (itemViewType == 1) {
            AlbumItemHolder albumItemHolder = (AlbumItemHolder) holder;
            // The ad rows above this one hold no path.
            position -= position / 7;
            // Worked example: adapter position 15 comes after the ad rows at 7 and 14, so it maps
            // to path 15 - 15/7 = 13.
            d.f.a.b_2.d(activity).k(paths.get(position)).h(R.drawable.bg_card).y(albumItemHolder.thumbnail);
            // The tag holds the path index, so a delete handler can use it with paths directly
            // without undoing the ad offset.
            albumItemHolder.deleteButton.setTag(position);
            albumItemHolder.deleteButton.setOnClickListener(clickListener);
            albumItemHolder.itemView.setOnClickListener(new ShareVideoClickListener(this, position));
        }
    }

    /**
     * Worked example: 7 paths give 7 + 6/6 = 8 rows, with an ad as the last row, and 13 paths give
     * 13 + 2 = 15 rows. 0 paths give 0 + (-1)/6 = 0 rows because Java integer division truncates
     * toward zero.
     */
    public int getItemCount() {
        // An ad row after the first seven paths and after every six more.
        return this.paths.size() + (this.paths.size() - 1) / 6;
    }
}
