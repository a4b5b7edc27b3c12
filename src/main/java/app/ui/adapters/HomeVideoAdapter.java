/*
 * Binds a list of VideoviewModel entries to full-size home items, each with four tappable areas
 * for download, share, use-now and report. No view content is filled from the model. Each area
 * gets its own listener class, and all four are built from the same HomeItemListener, position and
 * model, so the activity that supplies the listener receives every item action.
 */
package app.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.maker.app.lyricsmaker.R;
import com.jaltenor.maker.app.lyricsmaker.model.VideoviewModel;

import java.util.ArrayList;

public class HomeVideoAdapter extends RecyclerView.Adapter {
    public HomeItemListener listener;
    public ArrayList<VideoviewModel> videos;

    /**
     * One callback shared by every item; it receives the position, the model at that position and
     * a View.
     */
    public interface HomeItemListener {
        void onItemAction(int position, VideoviewModel model, View view);
    }

    public static class HomeViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llShare;
        public LinearLayout llDownloads;
        public LinearLayout llReport;
        public ImageView useNowButton;

        public HomeViewHolder(View view) {
            super(view);
            this.llShare = view.findViewById(R.id.llShare);
            this.llDownloads = view.findViewById(R.id.llDownload);
            this.llReport = view.findViewById(R.id.llReport);
            this.useNowButton = view.findViewById(R.id.cvUseNow);
        }
    }

    /**
     * The Activity argument is not kept. The list is stored by reference, not copied, so changes
     * the caller makes to it show up here after a notify call.
     */
    public HomeVideoAdapter(Activity activity, ArrayList<VideoviewModel> arrayList, HomeItemListener homeItemListener) {
        this.videos = arrayList;
        this.listener = homeItemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent drops the layout root's own layout params, which is why
        // they are set by hand just below.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home, null);
        // MATCH_PARENT for width and height, so every item fills the whole RecyclerView.
        inflate.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new HomeViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        HomeViewHolder homeViewHolder = (HomeViewHolder) holder;
        // Listeners are recreated on each bind so a recycled holder reports the position and model
        // it currently shows.
        VideoviewModel videoviewModel = this.videos.get(i);
        homeViewHolder.llDownloads.setOnClickListener(new VideoItemClickListener(this.listener, i, videoviewModel));
        homeViewHolder.llShare.setOnClickListener(new VideoItemSelectListener(this.listener, i, videoviewModel));
        homeViewHolder.useNowButton.setOnClickListener(new VideoItemTapListener(this.listener, i, videoviewModel));
        homeViewHolder.llReport.setOnClickListener(new VideoItemOpenListener(this.listener, i, videoviewModel));
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }
}
