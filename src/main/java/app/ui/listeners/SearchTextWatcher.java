/*
 * Filters the library's video list as the search text changes. Non-empty text is matched
 * case-insensitively against each title in activity.videosCopy, and the matches become the
 * adapter's list; empty text restores videosCopy. With videosCopy null or empty, nothing changes.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.jaltenor.maker.app.lyricsmaker.activity.MainLibraryActivity;
import com.jaltenor.maker.app.lyricsmaker.model.VideoviewModel;

import java.util.ArrayList;

public class SearchTextWatcher implements TextWatcher {
    public final MainLibraryActivity activity;
    public SearchTextWatcher(MainLibraryActivity a) { this.activity = a; }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ArrayList<VideoviewModel> videos = activity.videosCopy;
        if (videos != null && videos.size() > 0) {
            if (!s.toString().isEmpty()) {
                // titles use underscores instead of spaces
                String query = s.toString().replace(" ", "_");
                activity.searchResults = new ArrayList<>();
                for (int i = 0; i < activity.videosCopy.size(); i++) {
                    // videosCopy can hold null ad placeholders from VideoResponseCallback, so
                    // nulls are skipped.
                    if (activity.videosCopy.get(i) != null
                            && activity.videosCopy.get(i).getTitle().toLowerCase().contains(query.toLowerCase())) {
                        activity.searchResults.add(activity.videosCopy.get(i));
                    }
                }
                // searchResults is a new list each time, so videosCopy is never filtered in place
                // and can be restored.
                activity.videoAdapter.videos = activity.searchResults;
                activity.videoAdapter.notifyDataSetChanged();
            } else {
                // reset adapter to full list
                activity.videoAdapter.videos = activity.videosCopy;
                activity.videoAdapter.notifyDataSetChanged();
            }
        }
    }
    @Override public void afterTextChanged(Editable s) {}
}
