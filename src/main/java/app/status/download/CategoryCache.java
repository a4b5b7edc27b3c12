/*
 * Static holder shared across screens, so nothing needs an instance. VideoClickListener writes
 * selectedVideo before VideoListActivity reads it. The store, share and toast helpers are called
 * straight from adapters and activities. Every store link goes through openStorePage, which tries
 * the market: link first and falls back to the web page.
 */
package app.status.download;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jaltenor.maker.app.lyricsmaker.activity.MoreAdsListActivity;
import com.jaltenor.maker.app.lyricsmaker.model.VideoviewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * State and helpers shared by the screens: the video lists per category, the video picked on the
 * home screen, the folder of saved statuses, and the store, share and toast shortcuts.
 */
public class CategoryCache {

    /**
     * Video lists keyed by a category string; the map starts empty and is filled only by its
     * callers.
     */
    public static HashMap<String, ArrayList<VideoviewModel>> videosByCategory = new HashMap<>();
    /**
     * Null until a video card is tapped; VideoListActivity shows an empty list while it is still
     * null.
     */
    public static VideoviewModel selectedVideo;
    // Saved WhatsApp statuses, whichever screen saves or lists them.
    public static File saveDirectory = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Status Saver");

    // Capitalises the first letter of every word, for the titles shown on the video cards.
    public static String capitalizeWords(String text) {
        StringBuilder builder = new StringBuilder();
        boolean wordStart = true;
        // Example: "my love song" gives "My Love Song". Only a space starts a word, so a letter
        // after a tab or hyphen stays as it is, and the rest of each word is kept ("hELLO" becomes
        // "HELLO").
        for (char c : text.toCharArray()) {
            builder.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = c == ' ';
        }
        return builder.toString();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void openRateApp(Context context) {
        openStorePage(context, "market://details?id=" + context.getPackageName(),
                "https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    public static void openDeveloperPage(Context context, String developer) {
        openStorePage(context, "market://search?q=pub:" + developer,
                "https://play.google.com/store/apps/developer?id=" + developer);
    }

    public static void openMoreApps(Activity activity, String developer) {
        activity.startActivity(new Intent(activity, MoreAdsListActivity.class));
    }

    // The store app first, the store's web page when no app takes market: links.
    public static void openStorePage(Context context, String marketLink, String webLink) {
        // If neither link has a handler, the second ActivityNotFoundException reaches the caller.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketLink)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webLink)));
        }
    }

    public static void setupRecyclerView(RecyclerView recyclerView) {
        // Two columns, with items laid out from top to bottom.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.M0(0);
        recyclerView.setLayoutManager(layoutManager);
    }

    // Sends a video or picture to WhatsApp; without WhatsApp a toast says so.
    public static void shareOnWhatsapp(Activity activity, String path, boolean isVideo) {
        // The authority must be the one the manifest gives the FileProvider; a path outside its
        // configured roots makes getUriForFile throw.
        Uri uri = FileProvider.getUriForFile(activity, "com.jaltenor.maker.app.lyricsmaker.provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.whatsapp");
        intent.setType(isVideo ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets WhatsApp read the content URI without a storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(activity, "WhatsApp is not installed.");
        }
    }
}
