/*
 * Shows the .png, .jpg and .mp4 files in CategoryCache.saveDirectory in a RecyclerView, newest
 * first, with swipe-to-refresh. onCreateView binds the views, creates the files list and calls
 * loadFiles. A refresh goes through HistoryRefreshListener, which clears files and schedules
 * ReloadRunnable to call loadFiles again. loadFiles inserts null slots while online. It gives a
 * WhatsappStatusAdapter in "saved" mode both the slotted list and a copy without slots.
 */
package app.history;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltenor.maker.app.lyricsmaker.R;

import app.status.download.CategoryCache;
import app.ui.adapters.WhatsappStatusAdapter;
import common.utils.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class HistoryFragment extends Fragment {
    public RecyclerView recyclerView;
    public TextView emptyMessage;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Shared with HistoryRefreshListener, which clears it before each reload. loadFiles appends to
     * it, so without that clear the old entries, nulls included, would stay and be copied into
     * backUpList.
     */
    public ArrayList<File> files;
    /**
     * Counts files since the last null slot. It is reset to 0 at the start of each online pass, so
     * slots never carry over between loads.
     */
    public int adCounter = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_history, container, false);
        recyclerView = rootView.findViewById(R.id.rvHistory);
        emptyMessage = rootView.findViewById(R.id.tvMsg);
        refreshLayout = rootView.findViewById(R.id.swipeRefresh);
        files = new ArrayList<>();
        loadFiles();

        refreshLayout.setOnRefreshListener(new HistoryRefreshListener(this));

        return rootView;
    }

    public final void loadFiles() {
        File file = new File(CategoryCache.saveDirectory.getAbsolutePath());
        // listFiles returns null when the path is not a directory or cannot be read. In that case
        // nothing below runs, the empty message keeps its visibility, and no adapter is set.
        File[] arrFile = file.listFiles();
        if (arrFile != null) {
            try {
                // An empty folder shows the message. A folder holding only other file types hides
                // it, and the adapter then gets an empty list.
                if (arrFile.length > 0) {
                    emptyMessage.setVisibility(View.GONE);

                    // The whole array is sorted before filtering, so the files that are kept stay
                    // in newest-first order by last-modified time.
                    Arrays.sort(arrFile, NewestFirstComparator.byNewest);

                    for (int i = 0; i < arrFile.length; i++) {
                        File filePath = arrFile[i];
                        // The check matches the end of the file URI string and is case-sensitive,
                        // so a file ending in .JPG is skipped.
                        if (Uri.fromFile(filePath).toString().endsWith(".png") || Uri.fromFile(filePath).toString().endsWith(".jpg")
                                || Uri.fromFile(filePath).toString().endsWith(".mp4")) {
                            files.add(filePath);
                        }
                    }
                } else {
                    emptyMessage.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An exception is printed and the spinner is stopped. The code below still runs
                // with whatever files were added before the failure.
                refreshLayout.setRefreshing(false);
            }

            // backUpList keeps the filtered files without null slots and goes to the adapter next
            // to the slotted list.
            ArrayList<File> backUpList = new ArrayList<>();
            backUpList.addAll(files);

            // While online, a null slot goes before every seventh file
            ArrayList<File> fileList = new ArrayList<>();
            // The null is added in front of the file, so no file is dropped. For example, 14 files
            // give 16 entries, with nulls at index 6 and index 14. When offline, the files are
            // kept as they are, with no slots.
            if (NetworkUtils.isNetworkAvailable(getActivity()) && files.size() > 0) {
                adCounter = 0;
                for (int i = 0; i < files.size(); i++) {
                    adCounter++;
                    if (adCounter == 7) {
                        adCounter = 0;
                        fileList.add(null);
                        fileList.add(files.get(i));
                    } else {
                        fileList.add(files.get(i));
                    }
                }
            } else {
                fileList.addAll(files);
            }

            // The same list object is reused when it holds entries and is then refilled with the
            // slotted list, so the fragment's files field ends up holding the slots.
            if (files != null && files.size() > 0) {
                files.clear();
            } else {
                files = new ArrayList<>();
            }
            files.addAll(fileList);

            // Each load builds a new adapter over files and backUpList.
            WhatsappStatusAdapter whatsappHistoryAdapter = new WhatsappStatusAdapter(getActivity(), files, backUpList, "saved");

            CategoryCache.setupRecyclerView(recyclerView);
            recyclerView.g(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                    ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).p1();
                }
            });

            recyclerView.setAdapter(whatsappHistoryAdapter);
        }
    }
}
