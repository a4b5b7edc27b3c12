/*
 * Shows a grid of image files by loading each path in filePaths into the item's ImageView and
 * attaching a CropPickClickListener built from this adapter and the position. The item count comes
 * from the separate count field, not from the array, so the constructor must receive both
 * together.
 */
package app.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.maker.app.lyricsmaker.R;
import com.jaltenor.maker.app.lyricsmaker.activity.VideoEditorActivity;

import java.io.File;

public class EditImageAdapter extends RecyclerView.Adapter {
    public VideoEditorActivity.ImageClickListener callback;
    /**
     * Indexed directly by adapter position, so it must hold at least count entries; binding reads
     * filePaths[i] for every i below count.
     */
    public String[] filePaths;

    /**
     * Returned as-is by getItemCount, independent of filePaths.length.
     */
    public int count;
    public Activity activity;

    public static class EditImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage;

        public EditImageViewHolder(View view) {
            super(view);
            this.ivImage = view.findViewById(R.id.ivExtractImage);
        }
    }

    public EditImageAdapter(Activity activity, int count, String[] paths, VideoEditorActivity.ImageClickListener callback) {
        this.activity = activity;
        this.filePaths = paths;
        this.count = count;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new EditImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_edit_image, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        EditImageViewHolder editImageViewHolder = (EditImageViewHolder) holder;
        // Takes the path at this position, wraps it in a File and passes it through the call chain
        // started from the activity into ivImage.
        d.f.a.b_2.d(this.activity).i().z(new File(this.filePaths[i])).y(editImageViewHolder.ivImage);
        // A new listener on each bind keeps the position current when a recycled holder is reused.
        editImageViewHolder.ivImage.setOnClickListener(new CropPickClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return this.count;
    }
}
