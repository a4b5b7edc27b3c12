/*
 * Deletes the video at activity.deletePosition when the delete dialog's confirm button is tapped,
 * then dismisses the dialog. Any exception ends the click with only a printed stack trace and
 * leaves the dialog open.
 */
package app.ui.listeners;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.jaltenor.maker.app.lyricsmaker.activity.AlbumActivity;

import java.io.File;
import java.util.ArrayList;

public class DeleteClickListener implements View.OnClickListener {

    public final AlbumActivity activity;

    public DeleteClickListener(AlbumActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        try {
            // deletePosition indexes videoPaths, and an out-of-range value throws here and is
            // caught below.
            File file = new File(activity.videoPaths.get(activity.deletePosition));
            // A null result sends the click to the direct file delete, even on API 30 and later.
            Uri mediaUri = AlbumActivity.getVideoUriByPath(activity, file.getAbsolutePath());

            // From API 30 the system asks the user to confirm for a file the media store holds,
            // and the outcome arrives with request code 10000. The list is not changed here.
            if (Build.VERSION.SDK_INT >= 30 && mediaUri != null) {
                ArrayList<Uri> arrayList = new ArrayList<>();
                arrayList.add(mediaUri);
                PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(activity.getContentResolver(), arrayList);
                try {
                    activity.startIntentSenderForResult(createDeleteRequest.getIntentSender(), 10000, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException e) {
                    // A failed launch is only logged, and the dialog is still dismissed below.
                    e.printStackTrace();
                }
            } else if (file.exists()) {
                // A failed delete leaves the list unchanged, and the dialog is still dismissed.
                if (file.delete()) {
                    activity.videoPaths.remove(activity.deletePosition);
                    activity.adapter.notifyItemRemoved(activity.deletePosition);
                }
            }
            activity.deleteDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
