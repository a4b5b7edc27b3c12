/*
 * Acts on the state that the Use Now download leaves on the activity. It finds the queued request
 * whose id equals downloadId and sets that request's o field. It then deletes the folder named
 * after the selected template under getFilesDir.
 */
package app.ui.listeners;

import android.view.View;

import com.jaltenor.maker.app.lyricsmaker.activity.VideoListActivity;

import java.io.File;
import java.util.Iterator;

/**
 * Dismisses the ad dialog, flags the running download request and deletes
 * the selected template's folder.
 */
public final class VideoListDeleteClickListener implements View.OnClickListener {

    public final VideoListActivity activity;

    public VideoListDeleteClickListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        VideoListActivity activity = this.activity;

        if (activity.templateDialog.isShowing()) {
            activity.templateDialog.dismiss();
        }

        // With no download manager nothing is flagged, but the folder below is still deleted.
        if (activity.downloadManager != null) {
            int id = activity.downloadId;
            d.g.a.j_2 manager = activity.downloadManager;
            d.g.a.l_2 queue = manager.e;
            // The list is walked while holding its own lock, so code that takes the same lock
            // cannot change it during the loop. Only the first request with a matching id is
            // flagged.
            synchronized (queue.a) {
                Iterator<d.g.a.k_2> it = queue.a.iterator();
                while (it.hasNext()) {
                    d.g.a.k_2 request = it.next();
                    if (request.b_4 == id) {
                        request.o = true;
                        break;
                    }
                }
            }
        }

        // Rebuilt the same way Use Now builds the folder: getFilesDir plus the selected item's
        // title.
        String savedPath = new File(
                activity.getFilesDir(),
                activity.videoList.get(activity.selectedPosition).getTitle()).getAbsolutePath();
        activity.deleteFile(new File(savedPath));
    }
}
