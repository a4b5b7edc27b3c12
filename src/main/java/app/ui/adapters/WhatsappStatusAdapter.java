/*
 * Shows status files in a grid mixed with native ad slots, where a null entry in files marks an ad
 * slot. Ad slots are filled as in the other mixed lists, through AdManager's shared
 * scrollAdProvider. Each file tile loads its thumbnail, shows a play icon for .mp4 files, and on
 * tap opens FullViewActivity with the unfiltered allFiles list. Positions come from files, while
 * the index sent to FullViewActivity is looked up in allFiles by path.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import com.jaltenor.maker.app.lyricsmaker.MyApp;
import com.jaltenor.maker.app.lyricsmaker.R;
import com.jaltenor.maker.app.lyricsmaker.activity.FullViewActivity;

import java.io.File;
import java.util.ArrayList;

public class WhatsappStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * Full list handed to FullViewActivity. It must hold no nulls, because the click loop calls
     * getPath on every entry it checks.
     */
    public ArrayList<File> allFiles;
    /**
     * Displayed list; null entries become ad slots, and its size is the item count.
     */
    public ArrayList<File> files;
    /**
     * Passed through unchanged as the from extra.
     */
    public String from;
    /**
     * Index in allFiles of the last tapped file. It keeps its previous value, 0 at first, when no
     * path matches.
     */
    public int selectedPosition;

    public class StatusAdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;
        public TextView placeholder;

        public StatusAdViewHolder(View view) {
            super(view);
            this.adContainer = view.findViewById(R.id.fl_ads);
            this.placeholder = view.findViewById(R.id.tv_placeholder);
        }
    }

    public static class StatusViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView ivPlay;
        public ImageView thumb;

        public StatusViewHolder(View view) {
            super(view);
            this.thumb = this.itemView.findViewById(R.id.ivWAThumb);
            this.ivPlay = this.itemView.findViewById(R.id.ivPlay);
            this.cardView = view.findViewById(R.id.cvMain);
        }
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    // Null entries are ad slots (type 0), others are status files (type 1)
    @Override
    public int getItemViewType(int i) {
        return this.files.get(i) != null ? 1 : 0;
    }

    public WhatsappStatusAdapter(Activity activity, ArrayList<File> files, ArrayList<File> arrayList, String from) {
        this.activity = activity;
        this.files = files;
        this.allFiles = arrayList;
        this.from = from;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0) {
            return new StatusAdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.include_squre_ads, viewGroup, false));
        }
        return new StatusViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.items_whatsapp_view, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder.getItemViewType() == 0) {
            StatusAdViewHolder statusAdViewHolder = (StatusAdViewHolder) holder;
            Activity adActivity = this.activity;
            FrameLayout adContainer = statusAdViewHolder.adContainer;
            TextView placeholder = statusAdViewHolder.placeholder;
            // Same ad handling as the other mixed lists.
            if (AdManager.isNetworkAvailable(adActivity)) {
                adContainer.setVisibility(View.VISIBLE);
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
                // Reset so later slots default to AdMob, and an AdMob native is preloaded for
                // them.
                AdManager.scrollAdProvider = "ADMOB";
                AdManager.loadAdMobNative(adActivity, MyApp.getPrefString("native_scroll"), "anScroll");
            } else {
                placeholder.setVisibility(View.GONE);
            }
        } else if (holder.getItemViewType() == 1 && this.files.get(i) != null) {
            StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
            File file = this.files.get(i);
            // Only a case-sensitive .mp4 suffix turns on the play icon; any other file shows as a
            // plain thumbnail.
            if (file.getAbsolutePath().endsWith(".mp4")) {
                statusViewHolder.ivPlay.setVisibility(View.VISIBLE);
            } else {
                statusViewHolder.ivPlay.setVisibility(View.GONE);
            }
            // Loads the thumbnail from the absolute path through the call chain started from the
            // activity.
            d.f.a.b_2.d(this.activity).k(file.getAbsolutePath()).y(statusViewHolder.thumb);
            // The play icon hands the file itself, not a position, to ShareFileClickListener.
            statusViewHolder.ivPlay.setOnClickListener(new ShareFileClickListener(this, file));
            // The position is stored as a tag so the click handler can read it from the view it is
            // given.
            statusViewHolder.cardView.setTag(Integer.valueOf(i));
            statusViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag was set as an Integer at bind time. It is a position in files, not
                    // in allFiles.
                    int intValue = ((Integer) view.getTag()).intValue();
                    // Find the clicked file's position in the full list
                    for (int i = 0; i < WhatsappStatusAdapter.this.allFiles.size(); i++) {
                        if (WhatsappStatusAdapter.this.allFiles.get(i).getPath().equals(WhatsappStatusAdapter.this.files.get(intValue).getPath())) {
                            WhatsappStatusAdapter.this.selectedPosition = i;
                            break;
                        }
                    }
                    Intent intent = new Intent(WhatsappStatusAdapter.this.activity, FullViewActivity.class);
                    // The whole allFiles list goes as a Serializable extra, so the full screen
                    // receives every file, not only the ones shown here.
                    intent.putExtra("imageDataFile", WhatsappStatusAdapter.this.allFiles);
                    // This adapter always sends isStatus as 0.
                    intent.putExtra("isStatus", 0);
                    intent.putExtra("position", WhatsappStatusAdapter.this.selectedPosition);
                    intent.putExtra("from", WhatsappStatusAdapter.this.from);
                    WhatsappStatusAdapter.this.activity.startActivity(intent);
                }
            });
        }
    }
}
