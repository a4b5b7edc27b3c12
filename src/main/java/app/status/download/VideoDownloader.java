/*
 * Downloads a video from a URL into a "Video Status" folder under the public Pictures directory.
 * If that file is already there, it is not downloaded again and is either shared or reported with
 * a toast. The five-argument constructor does all the work: it derives the file name, checks for
 * an existing file, fills and shows the activity's download dialog with a popup ad, then starts
 * DownloadTask. The task holds a partial wake lock across the download, streams bytes while
 * reporting percent progress, then dismisses the dialog, requests a media scan, shows a toast and,
 * for action 1, shares the file. The outer object and the task share the cancelled, fileName and
 * filePath fields.
 */
package app.status.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.PowerManager;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ads.AdManager;

import com.jaltenor.maker.app.lyricsmaker.MyApp;
import com.jaltenor.maker.app.lyricsmaker.R;
import com.jaltenor.maker.app.lyricsmaker.activity.VideoListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class VideoDownloader {
    /**
     * 1 means share the file once it is on disk; any other value only downloads or reports it.
     */
    public int action = 0;
    /**
     * Set in the task's onCancelled and checked after each buffer read in doInBackground.
     */
    public boolean cancelled = false;
    /**
     * Cast to VideoListActivity by the five-argument constructor and the task's callbacks, so it
     * must be one.
     */
    public Context context;
    public String fileName;
    /**
     * Assigned in doInBackground only after the server answers 200, so it stays null if the
     * request fails before then; onPostExecute checks it before broadcasting or sharing.
     */
    public String filePath;
    /**
     * 1 opens a chooser to share as video; 2 sends the file straight to one fixed app package; any
     * other value shares nothing.
     */
    public int shareType;
    public DownloadTask task;

    /**
     * Reads only the first URL argument, publishes integer percentages, and returns an error
     * message or null.
     */
    public class DownloadTask extends AsyncTask<String, Integer, String> {
        public Context context;
        /**
         * Acquired in onPreExecute and released in onPostExecute, so the CPU stays awake while
         * bytes stream.
         */
        public PowerManager.WakeLock wakeLock;

        public DownloadTask(Context context) {
            this.context = context;
        }

        // Returns an error message, or null when the download finished or was cancelled.
        @Override
        public String doInBackground(String... urls) {
            HttpURLConnection httpURLConnection = null;
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            File file = null;
            try {
                httpURLConnection = (HttpURLConnection) new URL(urls[0]).openConnection();
                httpURLConnection.connect();
                // Any status other than 200 ends the task with a message before filePath is set or
                // a file is touched.
                if (httpURLConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + httpURLConnection.getResponseCode() + " " + httpURLConnection.getResponseMessage();
                }
                // This is -1 when the server sends no length; progress is then never published and
                // the bar keeps its prior state.
                int contentLength = httpURLConnection.getContentLength();
                inputStream = httpURLConnection.getInputStream();
                String picturesDir = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
                VideoDownloader.this.filePath = picturesDir + "/Video Status/" + VideoDownloader.this.fileName;
                file = new File(VideoDownloader.this.filePath);
                // FileOutputStream truncates an existing file, so leftover bytes from an earlier
                // attempt are overwritten.
                if (!file.exists()) {
                    file.createNewFile();
                }
                fileOutputStream = new FileOutputStream(file);
                // Copies in 4096-byte chunks, so a cancellation is noticed at most one chunk late.
                byte[] buffer = new byte[4096];
                long total = 0;
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    // On cancellation the copy stops and null is returned, leaving the bytes
                    // written so far on disk.
                    if (VideoDownloader.this.cancelled) {
                        inputStream.close();
                        return null;
                    }
                    total += read;
                    if (contentLength > 0) {
                        // Example: 250,000 of 1,000,000 bytes gives 100*250000/1000000 = 25; total
                        // is a long, so 100*total does not overflow for files larger than about 21
                        // MB.
                        publishProgress((int) ((100 * total) / contentLength));
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
            } catch (Exception e) {
                // Any exception deletes the partial file, if one was created, and its text becomes
                // the task's result.
                if (file != null && file.exists()) {
                    file.delete();
                }
                return e.toString();
            } finally {
                // Runs on every exit, including the early returns, closing output before input and
                // then disconnecting.
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.getStackTrace();
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
            // Reaching the end of the stream counts as success.
            return null;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            VideoDownloader.this.cancelled = true;
            cancel(true);
        }

        @Override
        public void onPostExecute(String result) {
            // Released first, matching the acquire in onPreExecute.
            this.wakeLock.release();
            if (((VideoListActivity) this.context).downloadDialog != null && ((VideoListActivity) this.context).downloadDialog.isShowing()) {
                ((VideoListActivity) this.context).downloadDialog.dismiss();
            }
            try {
                // The scan listener ignores its result; any exception here, such as one from
                // building a File with a null filePath, is printed and does not stop the steps
                // below.
                MediaScannerConnection.scanFile(this.context, new String[]{new File(VideoDownloader.this.filePath).getAbsolutePath()}, null, ScanCompletionListener.INSTANCE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (VideoDownloader.this.filePath != null) {
                // Also broadcasts a scan request carrying a content URI from the app's
                // FileProvider authority, not a file path.
                VideoDownloader.this.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", FileProvider.getUriForFile(VideoDownloader.this.context, "com.jaltenor.maker.app.lyricsmaker.provider", new File(VideoDownloader.this.filePath))));
            }
            // A null result covers both success and a cancelled copy.
            if (result != null) {
                Toast.makeText(this.context, "Download error: " + result, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this.context, "Downloaded", Toast.LENGTH_SHORT).show();
            }
            // Only action 1 shares, and only a download that finished without an error.
            if (VideoDownloader.this.action == 1 && VideoDownloader.this.filePath != null && result == null) {
                Context shareContext = this.context;
                String path = VideoDownloader.this.filePath;
                int type = VideoDownloader.this.shareType;
                // The FileProvider URI lets the receiving app open the file; the authority string
                // must match a provider declared for the app.
                Uri uri = FileProvider.getUriForFile(shareContext, "com.jaltenor.maker.app.lyricsmaker.provider", new File(path));
                if (type == 1) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("video/*");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // The share text is the share string resource directly followed by the package
                    // name.
                    intent.putExtra("android.intent.extra.TEXT", String.valueOf(shareContext.getString(R.string.share)) + shareContext.getPackageName());
                    shareContext.startActivity(Intent.createChooser(intent, "Set Status : "));
                } else if (type == 2) {
                    // Goes to one fixed package with no chooser; if that app is missing,
                    // startActivity throws and a toast reports it.
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("image/*");
                    intent2.putExtra("android.intent.extra.STREAM", uri);
                    intent2.putExtra("android.intent.extra.TEXT", "\ud83d\ude0d *MoJly App* \ud83d\ude0d - Download Now");
                    intent2.setPackage("com.whatsapp");
                    intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        shareContext.startActivity(intent2);
                    } catch (Exception e) {
                        Toast.makeText(shareContext, "Whatsapp Not Installed. Try Again.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A partial wake lock keeps the CPU running while the screen may turn off; it is
            // tagged with the task's class name.
            this.wakeLock = ((PowerManager) this.context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, DownloadTask.class.getName());
            this.wakeLock.acquire();
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            // The first update switches the bar from indeterminate to a 0–100 scale; each update
            // shows the percent from doInBackground.
            super.onProgressUpdate(values);
            ((VideoListActivity) this.context).progressBar.setIndeterminate(false);
            ((VideoListActivity) this.context).progressBar.setMax(100);
            ((VideoListActivity) this.context).progressBar.setProgress(values[0].intValue());
        }
    }

    /**
     * Builds a task with the still-null context and starts nothing.
     */
    public VideoDownloader() {
        this.task = new DownloadTask(this.context);
    }

    /**
     * All work happens during construction: an existing file is shared or reported, otherwise the
     * download starts.
     */
    public VideoDownloader(Context context, String url, int action, int shareType, int reserved) {
        this.context = context;
        this.action = action;
        this.shareType = shareType;
        this.task = new DownloadTask(context);
        // guessFileName derives the name from the URL alone, so the same URL always maps to the
        // same file, which the existence check below relies on.
        this.fileName = URLUtil.guessFileName(url, null, "video/*");
        String picturesDir = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        // Creating the folder here lets doInBackground create the file inside it.
        if (!new File(picturesDir + "/Video Status").exists()) {
            new File(picturesDir + "/Video Status").mkdirs();
        }
        String videoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Video Status/" + this.fileName;
        // A file already present is never downloaded again: action 1 shares it at once, any other
        // action just shows a toast.
        if (new File(videoPath).exists()) {
            if (action == 1) {
                Uri uri = FileProvider.getUriForFile(context, "com.jaltenor.maker.app.lyricsmaker.provider", new File(videoPath));
                if (shareType == 1) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("video/*");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.putExtra("android.intent.extra.TEXT", String.valueOf(context.getString(R.string.share)) + context.getPackageName());
                    context.startActivity(Intent.createChooser(intent, "Set Status : "));
                } else if (shareType == 2) {
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("image/*");
                    intent2.putExtra("android.intent.extra.STREAM", uri);
                    intent2.putExtra("android.intent.extra.TEXT", "\ud83d\ude0d *MoJly App* \ud83d\ude0d - Download Now");
                    intent2.setPackage("com.whatsapp");
                    intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        context.startActivity(intent2);
                    } catch (Exception e) {
                        Toast.makeText(context, "Whatsapp Not Installed. Try Again.", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returns silently when shareType matches neither branch.
                return;
            }
            Toast.makeText(context, "Already Downloaded.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Throws ClassCastException unless the context is a VideoListActivity.
        VideoListActivity videoListActivity = (VideoListActivity) context;
        // The dialog is filled and shown only when it exists and is hidden; the download starts
        // below either way.
        if (videoListActivity.downloadDialog != null && !videoListActivity.downloadDialog.isShowing()) {
            FrameLayout frameLayout = videoListActivity.downloadDialog.findViewById(R.id.fl_ads);
            TextView textView = videoListActivity.downloadDialog.findViewById(R.id.tv_placeholder);
            Activity activity = (Activity) context;
            if (AdManager.isNetworkAvailable(activity)) {
                frameLayout.setVisibility(View.VISIBLE);
                // popupAdProvider chooses which ad network fills the dialog's ad frame; an unknown
                // value just hides the placeholder text.
                if (AdManager.popupAdProvider.equals("ADMOB")) {
                    AdManager.showAdMobNative(activity, frameLayout, textView, "anPopup");
                } else if (AdManager.popupAdProvider.equals("APPLOVIN")) {
                    AdManager.showAppLovinNative(frameLayout, textView, "anPopup");
                    AdManager.loadAppLovinNative(activity, MyApp.getPrefString("applovin_native"), "anPopup");
                } else if (AdManager.popupAdProvider.equals("INMOBI")) {
                    AdManager.showInMobiNative(activity, frameLayout, textView, "anPopup");
                } else {
                    textView.setVisibility(View.GONE);
                }
                // Whatever provider was used this time, the provider is reset to ADMOB and an
                // AdMob native ad is requested for the anPopup slot.
                AdManager.popupAdProvider = "ADMOB";
                AdManager.loadAdMobNative(activity, MyApp.getPrefString("native_popup"), "anPopup");
            } else {
                // Offline, only the placeholder text is hidden; the ad frame keeps its current
                // visibility.
                textView.setVisibility(View.GONE);
            }
            // Reset so the previous download's progress is not shown.
            videoListActivity.progressBar.setProgress(0);
            videoListActivity.downloadDialog.show();
        }
        // An AsyncTask instance may run only once, so each download needs a new VideoDownloader.
        this.task.execute(url);
        // execute has already run onPreExecute on this thread, but the download itself may still
        // be in progress.
        videoListActivity.statusText.setText("Please wait, downloading video");
    }
}
