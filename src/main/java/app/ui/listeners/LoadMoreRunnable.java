/*
 * Sends the next-page request for the current category and hides the progress view first. The JSON
 * body holds a fixed package string, activity.lastCategory and activity.pageNumber.
 */
package app.ui.listeners;

import android.view.View;

import com.google.gson.JsonObject;
import com.jaltenor.maker.app.lyricsmaker.Retrofit.RetrofitConfig;
import com.jaltenor.maker.app.lyricsmaker.activity.MainLibraryActivity;

public final class LoadMoreRunnable implements Runnable {
    public final LibraryScrollListener owner;
    public LoadMoreRunnable(LibraryScrollListener owner) { this.owner = owner; }
    @Override
    public final void run() {
        owner.activity.progressLayout.setVisibility(View.GONE);
        MainLibraryActivity activity = owner.activity;
        // The category is read once, so the response is filed under the category requested even if
        // lastCategory changes meanwhile.
        String cat = activity.lastCategory;
        JsonObject body = new JsonObject();
        body.addProperty("app","com.jaltenor.maker.app.lyricsmaker");
        body.addProperty("cat", cat);
        body.addProperty("page", activity.pageNumber);
        try {
            RetrofitConfig.getInterface()
                    .getVideoByCategory(body)
                    .enqueue(new VideoResponseCallback(activity, cat));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
