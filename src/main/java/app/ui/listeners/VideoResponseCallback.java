/*
 * Handles one page of videos for a category. A valid page is successful, has a body, code "200"
 * and a non-empty msg. It hides the progress and no-data views, shows the list and appends the
 * page with ad placeholders to activity.videoList. It then copies the whole list into videosCopy
 * and the category cache, and points the adapter at the cached list. isLoading is cleared two
 * seconds after a valid page or a failed call; that flag gates LibraryScrollListener's next page
 * request.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.status.download.CategoryCache;
import common.utils.NetworkUtils;

import com.jaltenor.maker.app.lyricsmaker.activity.MainLibraryActivity;
import com.jaltenor.maker.app.lyricsmaker.model.VideoResponseModel;
import com.jaltenor.maker.app.lyricsmaker.model.VideoviewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoResponseCallback implements Callback<VideoResponseModel> {
    public final MainLibraryActivity activity;
    public final String category;

    public VideoResponseCallback(MainLibraryActivity activity,
                                 String category) {
        this.activity = activity;
        this.category = category;
    }

    @Override
    public void onFailure(Call<VideoResponseModel> call, Throwable t) {
        t.printStackTrace();
        // Retrofit on Android delivers callbacks on the main thread, so this no-argument Handler
        // posts to the main looper.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                activity.isLoading = false;
            }
        }, 2000L);
    }

    @Override
    public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> resp) {
        if (resp.isSuccessful() && resp.body() != null) {
            VideoResponseModel body = resp.body();
            if (body.getCode() == null
                    || !body.getCode().equals("200")
                    || body.getMsg() == null
                    || body.getMsg().size() == 0) {
                activity.progressLayout.setVisibility(View.GONE);
                // An empty or non-200 page leaves isLoading true, so scrolling requests no further
                // pages until something else clears it.
                activity.isLoading = true;
                return;
            }

            activity.noDataLayout.setVisibility(View.GONE);
            activity.progressLayout.setVisibility(View.GONE);
            activity.videosRecycler.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    activity.isLoading = false;
                }
            }, 2000L);

            // a null placeholder goes before every 7th video
            List<VideoviewModel> tempList = new ArrayList<>();
            // With no network reported, the loop is skipped and this page adds nothing to
            // videoList.
            if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())
                    && body.getMsg().size() > 0) {
                for (int i = 0; i < body.getMsg().size(); i++) {
                    // adCounter lives on the activity, so the cadence carries across pages. With 5
                    // items on page one, a null goes before the second item of page two. The item
                    // is shifted, not dropped: 10 items give 10 videos and one null.
                    activity.adCounter++;
                    if (activity.adCounter == 7) {
                        tempList.add(null);
                        tempList.add(body.getMsg().get(i));
                        activity.adCounter = 0;
                    } else {
                        tempList.add(body.getMsg().get(i));
                    }
                }
            }

            // The page is appended whether or not the category has a cache entry.
            activity.videoList.addAll(tempList);
            for (Map.Entry<String, ArrayList<VideoviewModel>> entry
                    : CategoryCache.videosByCategory.entrySet()) {
                // Without a matching key nothing is copied, the get below returns null, and the
                // adapter is given null.
                if (entry.getKey().equals(category)) {
                    // A copy of videoList, earlier pages included, becomes videosCopy and the
                    // cache entry.
                    activity.videosCopy = new ArrayList<>(activity.videoList);
                    CategoryCache.videosByCategory.put(category, activity.videosCopy);
                    break;
                }
            }
            activity.videoAdapter.videos =
                    CategoryCache.videosByCategory.get(category);
            activity.videoAdapter.notifyDataSetChanged();
            activity.videoAdapter.notifyDataSetChanged();
            return;
        }
        // Reached for a non-success status or a null body; isLoading is left as it was.
        Toast.makeText(activity, "No video found", Toast.LENGTH_SHORT).show();
    }
}
