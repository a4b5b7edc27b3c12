/*
 * Builds the library's category row from the category response. A non-empty list gets a "Latest"
 * entry with id "0" prepended and an empty cache list per category name. It is then shown through
 * a CategoryAdapter on a one-span horizontal grid with a click callback, and videos for
 * activity.lastCategory are loaded. A null body or an empty list shows the no-data view instead.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.status.download.CategoryCache;
import app.ui.adapters.CategoryAdapter;

import com.jaltenor.maker.app.lyricsmaker.activity.MainLibraryActivity;
import com.jaltenor.maker.app.lyricsmaker.model.CategoryImageModel;
import com.jaltenor.maker.app.lyricsmaker.model.CategoryResponseModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryResponseCallback implements Callback<CategoryResponseModel> {
    public final MainLibraryActivity activity;

    public CategoryResponseCallback(MainLibraryActivity a) {
        this.activity = a;
    }

    @Override
    public void onFailure(Call<CategoryResponseModel> call, Throwable t) {
        // Only logs; the no-data view is left as it was.
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<CategoryResponseModel> call, Response<CategoryResponseModel> response) {
        CategoryResponseModel body = response.body();
        if (body != null && body.getMsg() != null && !body.getMsg().isEmpty()) {
            ArrayList<CategoryImageModel> categories = body.getMsg();
            // insert "Latest" at top
            CategoryImageModel latest = new CategoryImageModel();
            latest.setId("0");
            latest.setCategory("Latest");
            latest.setImage_url("");
            // Adding at index 0 changes the response list itself and shifts each server category
            // one position later.
            categories.add(0, latest);
            // init cache lists
            for (int i = 0; i < categories.size(); i++) {
                // Keys are category names, so duplicate names share one entry, and any list
                // already cached under a name is replaced by an empty one.
                CategoryCache.videosByCategory.put(
                        categories.get(i).getCategory(),
                        new ArrayList<>()
                );
            }

            activity.noDataLayout.setVisibility(View.GONE);

            // build adapter
            CategoryAdapter adapter = new CategoryAdapter(
                    activity,
                    categories,
                    activity.lastCatPos
            );
            // A single span lays the categories out in one
            // horizontal row.
            activity.categoryRecycler
                    .setLayoutManager(
                            new GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false)
                    );
            activity.categoryRecycler.setAdapter(adapter);

            // set inner click listener
            adapter.callback = new CategoryListCallback(this, adapter);

            // load the current category's videos
            activity.loadVideosByCategory(activity.lastCategory);
        } else {
            activity.noDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
