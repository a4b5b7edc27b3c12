/*
 * Renders one list that mixes video tiles and native ad slots, where a null entry in videos marks
 * an ad slot. getItemViewType splits positions into two holder types, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder either fills an ad slot through AdManager or
 * shows a cleaned-up title and thumbnail for a video. Ad binding reads and then overwrites the
 * static AdManager.scrollAdProvider, so the provider used for one slot affects every later slot in
 * any list that shares that field.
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

import app.ads.AdManager;
import app.status.download.CategoryCache;

import com.squareup.picasso.Picasso;
import com.jaltenor.maker.app.lyricsmaker.MyApp;
import com.jaltenor.maker.app.lyricsmaker.R;
import com.jaltenor.maker.app.lyricsmaker.model.VideoviewModel;

import java.util.ArrayList;

public class MixedVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * May contain null entries, and each null becomes an ad slot at that position; the list's size
     * is the item count.
     */
    public ArrayList<VideoviewModel> videos;

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;
        public TextView placeholder;

        public AdViewHolder(View view) {
            super(view);
            this.adContainer = view.findViewById(R.id.fl_ads);
            this.placeholder = view.findViewById(R.id.tv_placeholder);
        }
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textView;

        public VideoViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.videoThumb);
            this.textView = view.findViewById(R.id.videoName);
        }
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    // Null entries are ad slots (type 0), others are videos (type 1)
    @Override
    public int getItemViewType(int i) {
        return this.videos.get(i) != null ? 1 : 0;
    }

    public MixedVideoAdapter(Activity activity, ArrayList<VideoviewModel> arrayList) {
        this.activity = activity;
        this.videos = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 comes from a null entry in videos; any other type gets the video layout.
        if (i == 0) {
            return new AdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.include_squre_ads, viewGroup, false));
        }
        return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder.getItemViewType() == 0) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            Activity adActivity = this.activity;
            FrameLayout adContainer = adViewHolder.adContainer;
            TextView placeholder = adViewHolder.placeholder;
            // Without a network the ad container is left untouched and only the placeholder is
            // hidden.
            if (AdManager.isNetworkAvailable(adActivity)) {
                adContainer.setVisibility(View.VISIBLE);
                // The provider string picks which native ad to show, and an unknown value just
                // hides the placeholder. The AppLovin branch also starts loading the next AppLovin
                // native right after showing one.
                if (AdManager.scrollAdProvider.equals("ADMOB")) {
                    AdManager.showAdMobNative(adActivity, adContainer, placeholder, "anScroll");
                } else if (AdManager.scrollAdProvider.equals("APPLOVIN")) {
                    AdManager.showAppLovinNative(adContainer, placeholder, "anScroll");
                    AdManager.loadAppLovinNative(adActivity, MyApp.getPrefString("applovin_native"), "anScroll");
                } else if (AdManager.scrollAdProvider.equals("INMOBI")) {
                    AdManager.showInMobiNative(adActivity, adContainer, placeholder, "anScroll");
                } else {
                    placeholder.setVisibility(View.GONE);
                }
                // Whatever provider was used, the shared field is reset to ADMOB and an AdMob
                // native is loaded. The next ad slot bound anywhere then takes the AdMob branch
                // unless other code changes the field first.
                AdManager.scrollAdProvider = "ADMOB";
                AdManager.loadAdMobNative(adActivity, MyApp.getPrefString("native_scroll"), "anScroll");
            } else {
                placeholder.setVisibility(View.GONE);
            }
        } else if (holder.getItemViewType() == 1 && this.videos.get(i) != null) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            // Title cleanup strips every digit and turns underscores into spaces. It then deletes
            // each occurrence of boo, even inside words, and passes the result through
            // CategoryCache.capitalizeWords.
            String str = CategoryCache.capitalizeWords(this.videos.get(i).getTitle().trim().replaceAll("[0-9]", "").replace("_", " ").replace("boo", ""));
            String trim = str.trim();
            // Computed before the check, this removes only the last character. For "Love Story v"
            // the result is "Love Story " with the space kept.
            String substring = trim.substring(0, trim.length() - 1);
            str = trim;
            // Drop a trailing "v" when it stands as the last word
            if (trim.substring(trim.lastIndexOf(" ") + 1).trim().toLowerCase().equals("v")) {
                str = substring;
            }
            videoViewHolder.textView.setText(str);
            // A null thumbnail URL falls back to an empty string, and the itemBgColor placeholder
            // shows until Picasso fills the image.
            Picasso.get().load(this.videos.get(i).getVideoThumb() != null ? this.videos.get(i).getVideoThumb() : "").placeholder(R.color.itemBgColor).into(videoViewHolder.imageView);
            // The click listener gets this adapter and the bound position.
            videoViewHolder.imageView.setOnClickListener(new VideoClickListener(this, i));
        }
    }
}
