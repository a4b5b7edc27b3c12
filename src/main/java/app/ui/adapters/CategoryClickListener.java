/*
 * Handles a tap on a category row by recording the chosen index on the adapter and resetting the
 * activity's paging. It then saves the category index and name to shared preferences, asks the
 * activity to load that category's videos and refreshes a list. The activity is reached through
 * the adapter's callback, which has to be a CategoryListCallback whose owner holds the
 * MainLibraryActivity, and the adapter's context also has to be that MainLibraryActivity.
 */
package app.ui.adapters;

import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.maker.app.lyricsmaker.activity.MainLibraryActivity;
import com.jaltenor.maker.app.lyricsmaker.model.CategoryImageModel;

import app.ui.listeners.CategoryListCallback;
import app.ui.listeners.CategoryResponseCallback;

import java.util.ArrayList;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Clicks are ignored while progressLayout is visible, so a second category load cannot start over
     * a running one.
     */
    public final void onClick(View view) {
        CategoryAdapter adapter = this.adapter;
        int position = this.position;
        if (((MainLibraryActivity) adapter.context).progressLayout.getVisibility() != View.VISIBLE) {
            adapter.selectedPosition = position;
            CategoryAdapter.CategoryCallback callback = adapter.callback;
            ArrayList<CategoryImageModel> categories = adapter.categories;
            CategoryListCallback listCallback = (CategoryListCallback) callback;
            CategoryResponseCallback responseCallback = listCallback.owner;
            RecyclerView.Adapter categoryAdapter = listCallback.adapter;
            MainLibraryActivity activity = responseCallback.activity;
            // These are reset before loadVideosByCategory runs below, so that call starts from
            // page 1 with isLoading false.
            activity.pageNumber = 1;
            activity.isLoading = false;
            activity.lastCategory = categories.get(position).getCategory();
            // LastCatPos and LastCategory are stored through two separate editors on
            // NetworkUtils.preferences, and each apply writes to disk asynchronously.
            SharedPreferences.Editor editor = common.utils.NetworkUtils.preferences.edit();
            editor.putInt("LastCatPos", position);
            editor.apply();
            String category = responseCallback.activity.lastCategory;
            SharedPreferences.Editor editor2 = common.utils.NetworkUtils.preferences.edit();
            editor2.putString("LastCategory", category);
            editor2.apply();
            MainLibraryActivity mainActivity = responseCallback.activity;
            // lastCategory was set from categories.get(position) above, so this call loads the
            // tapped category.
            mainActivity.loadVideosByCategory(mainActivity.lastCategory);
            // This refreshes the adapter held by the callback rather than calling this.adapter
            // directly.
            categoryAdapter.notifyDataSetChanged();
        }
    }
}
