/*
 * Dispatches the four actions on a home video row by the clicked view's id. Use Now works from the
 * activity's selectedPosition, not the position argument. It either opens VideoEditorActivity with
 * the template folder path, or creates that folder, shows the popup dialog with a native ad and
 * queues the zip download, keeping the returned id in downloadId for VideoListDeleteClickListener.
 * Download and Share pass the video link and the row position to VideoDownloader; Download first
 * checks for an existing file. Report opens a device-info mail chooser.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltenor.maker.app.lyricsmaker.MyApp;
import com.jaltenor.maker.app.lyricsmaker.R;
import com.jaltenor.maker.app.lyricsmaker.activity.VideoEditorActivity;
import com.jaltenor.maker.app.lyricsmaker.activity.VideoListActivity;
import com.jaltenor.maker.app.lyricsmaker.model.VideoviewModel;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.ads.AdManager;
import app.ui.adapters.HomeVideoAdapter.HomeItemListener;
import app.status.download.CategoryCache;
import common.utils.NetworkUtils;
import app.status.download.VideoDownloader;
import app.util.PathUtils;

/**
 * Click handler for the actions on a {@link app.ui.adapters.HomeVideoAdapter} row.
 *
 * <ul>
 *   <li>{@code cvUseNow} - opens the editor when the template folder already
 *       exists in {@code getFilesDir}, otherwise downloads the template zip
 *       into it.</li>
 *   <li>{@code llDownload} - starts a {@link VideoDownloader} unless the file
 *       already exists under {@code Pictures/Video Status/}.</li>
 *   <li>{@code llShare} - starts a {@link VideoDownloader} with mode arguments 1, 1.</li>
 *   <li>{@code llReport} - opens a mailto: chooser with a device info blob.</li>
 * </ul>
 */
public class VideoListItemClickListener implements HomeItemListener {

    public final VideoListActivity activity;

    public VideoListItemClickListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, VideoviewModel model, View view) {
        switch (view.getId()) {
            // Although it comes first in the source, the default branch runs only for ids that
            // match no case, and any such id throws.
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());

            // ---- "Use Now" ------------------------------------------------
            case R.id.cvUseNow: {
                // The network check comes before the folder check, so even a template that is
                // already on disk is not opened while offline.
                if (NetworkUtils.isNetworkAvailable(activity.context)) {
                    VideoListActivity host = activity;
                    // The folder and the zip link both come from selectedPosition, so that field
                    // has to point at this row already.
                    File targetDir = new File(host.getFilesDir(), host.videoList.get(host.selectedPosition).getTitle());
                    String zipUrl = host.videoList.get(host.selectedPosition).getVideoZip();

                    // Only the folder's existence is checked, not its contents.
                    if (targetDir.exists()) {
                        Intent i = new Intent(activity.context, VideoEditorActivity.class);
                        i.putExtra("filepath", targetDir.getAbsolutePath());
                        activity.startActivity(i);
                        return;
                    }

                    targetDir.mkdirs();
                    String dirPath = targetDir.getAbsolutePath();
                    // For a title Rain the zip goes to the file Rain.zip inside the Rain folder
                    // under getFilesDir.
                    String localZip = dirPath + "/" + host.videoList.get(host.selectedPosition).getTitle() + ".zip";

                    try {
                        // If the dialog is already showing, its progress and ad are left as they
                        // are and only a new download is queued.
                        if (!host.templateDialog.isShowing()) {
                            host.downloadProgress.setProgress(0);
                            ViewGroup frame = host.templateDialog.findViewById(R.id.fl_ads);
                            TextView text = host.templateDialog.findViewById(R.id.tv_placeholder);

                            // Without network the ad frame's visibility is left unchanged and only
                            // the placeholder text is hidden.
                            if (AdManager.isNetworkAvailable(host)) {
                                frame.setVisibility(View.VISIBLE);
                                // popupAdProvider picks which native ad fills the frame for this
                                // showing. Any value other than the three listed hides the
                                // placeholder text.
                                if (AdManager.popupAdProvider.equals("ADMOB")) {
                                    AdManager.showAdMobNative(host, (FrameLayout) frame, text, "anPopup");
                                } else if (AdManager.popupAdProvider.equals("APPLOVIN")) {
                                    AdManager.showAppLovinNative((FrameLayout) frame, text, "anPopup");
                                    String pid = MyApp.getPrefString("applovin_native");
                                    AdManager.loadAppLovinNative(host, pid, "anPopup");
                                } else if (AdManager.popupAdProvider.equals("INMOBI")) {
                                    AdManager.showInMobiNative(host, (FrameLayout) frame, text, "anPopup");
                                } else {
                                    text.setVisibility(View.GONE);
                                }
                                // After showing, the provider is reset to ADMOB and a fresh AdMob
                                // native ad is loaded under the same anPopup key. The next showing
                                // therefore reads ADMOB unless the field is set again in between.
                                AdManager.popupAdProvider = "ADMOB";
                                String nap = MyApp.getPrefString("native_popup");
                                AdManager.loadAdMobNative(host, nap, "anPopup");
                            } else {
                                text.setVisibility(View.GONE);
                            }
                            host.templateDialog.show();
                        }

                        // Build the download request for the template zip.
                        d.g.a.k_2.b_2 builder = new d.g.a.k_2.b_2();
                        Uri uri = Uri.parse(zipUrl);
                        builder.a = Objects.requireNonNull(uri, "uri == null");
                        String scheme = uri.getScheme();
                        // Only http and https are accepted. Any throw here ends below as a failed
                        // download: nothing is queued and the dialog closes.
                        if (!"http".equals(scheme) && !"https".equals(scheme)) {
                            throw new IllegalArgumentException("url should start with http or https");
                        }
                        builder.b = 5;
                        TimeUnit sec = TimeUnit.SECONDS;
                        Objects.requireNonNull(sec, "unit == null");
                        // Two seconds converts to 2000 ms and one second below to 1000 ms, both
                        // far under Integer.MAX_VALUE, so neither check can fail with these
                        // constants.
                        long millis = sec.toMillis(2L);
                        if (millis > Integer.MAX_VALUE) {
                            throw new IllegalArgumentException("interval too large");
                        }
                        builder.c = millis;
                        long delay = sec.toMillis(1L);
                        if (delay > Integer.MAX_VALUE) {
                            throw new IllegalArgumentException("interval too large");
                        }
                        builder.g = delay;
                        builder.f = 3;
                        builder.h = 1;
                        // The zip path must name a file. It is a directory only if one already
                        // exists at that exact path.
                        if (new File(localZip).isDirectory()) {
                            throw new IllegalArgumentException("destinationFilePath cannot be a directory");
                        }
                        builder.e = localZip;
                        // DownloadStatusListener is an inner class of the activity, so it needs
                        // the host instance to be created.
                        builder.i = host.new DownloadStatusListener();

                        d.g.a.j_2 manager = host.downloadManager;
                        // The returned id is what VideoListDeleteClickListener later matches
                        // against the queued requests.
                        host.downloadId = manager.a(new d.g.a.k_2(builder, null));
                    } catch (Exception e) {
                        // Any failure closes the dialog and deletes the folder made above, so a
                        // later Use Now does not take that folder as a finished download.
                        host.templateDialog.dismiss();
                        host.deleteFile(targetDir);
                        CategoryCache.showToast(activity.context, "Download failed, please try again.");
                    }
                } else {
                    CategoryCache.showToast(activity.context, "Please connect to internet.");
                }
                return;
            }

            // ---- "Download" -----------------------------------------------
            case R.id.llDownload: {
                // The file name is guessed from the link alone, so the existence check matches
                // only a file saved under that same guessed name.
                String guess = URLUtil.guessFileName(model.getVideoLink(), "", "video/*");
                StringBuilder dir = new StringBuilder();
                dir.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
                dir.append("/");
                String outputPath = PathUtils.appendThreeAndBuild(dir, "Video Status", "/", guess);
                if (new File(outputPath).exists()) {
                    Toast.makeText(activity.context, "Already Downloaded", Toast.LENGTH_SHORT).show();
                } else {
                    // Only constructed, with mode arguments 0, 0 and the row position, and the
                    // object is not kept.
                    new VideoDownloader(activity.context, model.getVideoLink(), 0, 0, position);
                }
                return;
            }

            // ---- "Share" --------------------------------------------------
            case R.id.llShare: {
                // Unlike Download, Share starts without checking for an existing file.
                new VideoDownloader(activity.context, model.getVideoLink(), 1, 1, position);
                return;
            }

            // ---- "Report" -------------------------------------------------
            case R.id.llReport: {
                VideoListActivity host = activity;
                String recipient = "feedback@app.example";
                try {
                    // If the lookup fails, versionName keeps whatever value it had before, and a
                    // null shows up as the text null in the body.
                    host.versionName = host.activityContext.getPackageManager()
                            .getPackageInfo(host.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                String packageLine = PathUtils.startBuilder("\n PACKAGE NAME: ").append(host.getPackageName()).toString();
                String apiLine     = PathUtils.startBuilder("\n API VERSION: ").append(Build.VERSION.SDK_INT).toString();
                String verLine     = PathUtils.startBuilder("\n VERSION: ").append(host.versionName).toString();
                String modelLine   = PathUtils.appendTwoAndBuild(PathUtils.startBuilder("\n Model : ")
                        .append(Build.MODEL).append(" ("), Build.PRODUCT, ")");

                // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps, and the
                // recipient goes in EXTRA_EMAIL.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
                email.putExtra(Intent.EXTRA_SUBJECT, "Report");

                // Each field string starts with its own newline and another newline is added
                // before it, so the fields are separated by blank lines.
                StringBuilder body = new StringBuilder();
                body.append("Device Info:-\n");
                body.append(packageLine);
                PathUtils.appendFour(body, "\n", apiLine, "\n", verLine);
                body.append("\n").append(modelLine);
                email.putExtra(Intent.EXTRA_TEXT, body.toString());

                // If no app can handle the chooser, the exception is swallowed and the user sees
                // nothing.
                try {
                    host.activityContext.startActivity(
                            Intent.createChooser(email, "Send mail..."));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        }
    }
}
