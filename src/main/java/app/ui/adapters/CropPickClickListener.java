/*
 * Starts the system image picker for one image slot of the video editor, which it reaches through
 * the adapter's callback activity. It declines with a toast while video creation is in progress,
 * and it shows an error toast if no app can handle the pick.
 */
package app.ui.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.jaltenor.maker.app.lyricsmaker.R;
import com.jaltenor.maker.app.lyricsmaker.activity.VideoEditorActivity;

public final class CropPickClickListener implements View.OnClickListener {
    public final EditImageAdapter host;
    /**
     * The slot index this listener was created for.
     */
    public final int position;

    public CropPickClickListener(EditImageAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    public final void onClick(View view) {
        EditImageAdapter host = this.host;
        int position = this.position;
        VideoEditorActivity.ImageClickListener callback = host.callback;
        Activity activity = host.activity;
        // A null progressDialog also leads to the wait toast, so the dialog has to exist before
        // picking can start.
        Dialog dialog = callback.activity.progressDialog;
        // Image picking is only allowed while no video is being created
        if (dialog != null && !dialog.isShowing()) {
            // ACTION_PICK on the external images collection lets the user choose one image from
            // the media store.
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            try {
                VideoEditorActivity editorActivity = callback.activity;
                // imageIndex is set before launching, so the result under request code 9162 can
                // be matched to this slot.
                editorActivity.imageIndex = position;
                editorActivity.startActivityForResult(intent, 9162);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, R.string.crop_pick_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Please wait, while creating video", Toast.LENGTH_SHORT).show();
        }
    }
}
