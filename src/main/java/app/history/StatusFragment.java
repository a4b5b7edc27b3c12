/*
 * Lists the image and video files in a fixed WhatsApp statuses folder under external storage and
 * shows them in a RecyclerView with swipe-to-refresh. onCreateView binds the views, creates files
 * and calls loadStatuses. StatusRefreshListener clears files and schedules StatusReloadRunnable to
 * call loadStatuses again. loadStatuses keeps .png, .jpg and .mp4 files and stores a copy without
 * slots in allFiles. It inserts null slots while online and gives both lists to a
 * WhatsappStatusAdapter in "status" mode. Unlike HistoryFragment, it does not sort the files, and
 * it shows the empty message when no file matched.
 */
package app.history;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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

public class StatusFragment extends Fragment {
    public RecyclerView recyclerView;
    public TextView emptyMessage;
    public SwipeRefreshLayout refreshLayout;
    public ArrayList<File> files;
    /**
     * Holds the filtered files without null slots. It is replaced by a new list on each load that
     * lists at least one file, and left unchanged otherwise.
     */
    public ArrayList<File> allFiles;
    /**
     * Counts files since the last null slot and is reset to 0 at the start of each online pass.
     */
    public int adCounter = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_history, container, false);
        emptyMessage = rootView.findViewById(R.id.tvMsg);
        recyclerView = rootView.findViewById(R.id.rvHistory);
        refreshLayout = rootView.findViewById(R.id.swipeRefresh);
        files = new ArrayList<>();
        loadStatuses();

        refreshLayout.setOnRefreshListener(new StatusRefreshListener(this));

        return rootView;
    }

    public final void loadStatuses() {
        // The path is the external storage root with a fixed relative path appended.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses";

        // List the files of the WhatsApp statuses folder
        File file = new File(path);
        File[] arrFile = file.listFiles();
        if (arrFile != null) {
            try {
                if (arrFile.length > 0) {
                    emptyMessage.setVisibility(View.GONE);

                    // Files keep the order that listFiles returns, since nothing here sorts them.
                    for (int i = 0; i < arrFile.length; i++) {
                        File filePath = arrFile[i];
                        // The match is on the end of the URI string and is case-sensitive, so
                        // ".JPG" or ".MP4" files are skipped.
                        if (Uri.fromFile(filePath).toString().endsWith(".png") || Uri.fromFile(filePath).toString().endsWith(".jpg")
                                || Uri.fromFile(filePath).toString().endsWith(".mp4")) {
                            files.add(filePath);
                        }
                    }

                    allFiles = new ArrayList<>();
                    allFiles.addAll(files);

                    // While online, a null slot goes before every seventh file
                    ArrayList<File> fileList = new ArrayList<>();
                    // For example, 7 files give 8 entries, with the null at index 6. 6 files get
                    // no slot at all. When offline, the files are copied unchanged.
                    if (NetworkUtils.isNetworkAvailable(getActivity()) && files.size() > 0) {
                        adCounter = 0;
                        for (int i = 0; i < files.size(); i++) {
                            adCounter++;
                            if (adCounter == 7) {
                                fileList.add(null);
                                fileList.add(files.get(i));
                                adCounter = 0;
                            } else {
                                fileList.add(files.get(i));
                            }
                        }
                    } else {
                        fileList.addAll(files);
                    }

                    // The existing list object is reused when it has entries, so the fragment's
                    // files field ends up holding the slotted list.
                    if (files != null && files.size() > 0) {
                        files.clear();
                    } else {
                        files = new ArrayList<>();
                    }
                    files.addAll(fileList);

                    // This is empty when nothing matched the extensions.
                    if (files.size() > 0) {
                        // An adapter is set only when there are entries. Otherwise any adapter
                        // from an earlier load stays attached.
                        WhatsappStatusAdapter whatsappHistoryAdapter = new WhatsappStatusAdapter(getActivity(), files, allFiles, "status");

                        CategoryCache.setupRecyclerView(recyclerView);

                        recyclerView.setAdapter(whatsappHistoryAdapter);
                    } else {
                        emptyMessage.setVisibility(View.VISIBLE);
                    }
                } else {
                    emptyMessage.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // An exception is only printed. The empty message keeps whatever visibility it had
                // when the failure happened.
                e.printStackTrace();
            }
        } else {
            // A null listing, such as when the folder is missing, shows the empty message.
            emptyMessage.setVisibility(View.VISIBLE);
        }

        // Runs at the end of every load, on every branch, including the empty and failed ones.
        recyclerView.g(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).p1();
            }
        });
    }
}
