/*
 * Keeps one template in a single-item list and streams its preview from a disk cache shared with
 * the editor. It runs two progress dialogs: templateDialog for the zip download watched by
 * DownloadStatusListener, and downloadDialog for VideoDownloader. The player exists only between
 * onStart and onStop and is rebuilt on every start. When the zip arrives it is unpacked into its
 * folder under getFilesDir(), and that folder's path goes to VideoEditorActivity as "filepath". A
 * failed download or unzip removes the folder.
 */
package com.jaltenor.maker.app.lyricsmaker.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jaltenor.maker.app.lyricsmaker.R;
import com.jaltenor.maker.app.lyricsmaker.model.VideoviewModel;

import app.status.download.CategoryCache;
import app.ui.adapters.HomeVideoAdapter;
import app.ui.listeners.TouchGestureListener;
import app.ui.listeners.VideoListBackClickListener;
import app.ui.listeners.VideoListDeleteClickListener;
import app.ui.listeners.VideoListItemClickListener;

import d.g.a.DownloadListener;
import d.g.a.j_2;
import d.g.a.k_2;
import d.h.b.b.d1.e_2;
import d.h.b.b.i1.p;
import d.h.b.b.m1.f0.g_2;
import d.h.b.b.m1.f0.s;
import d.h.b.b.m1.f0.u;
import d.h.b.b.m1.o;
import d.h.b.b.m1.q;
import d.h.b.b.m1.t;
import d.h.b.b.n1.c0;
import d.h.b.b.n1.f_2;
import d.h.b.b.u0;
import d.h.b.b.x;
import d.h.b.b.y0.a_2;
import d.h.b.b.z;
import d.l.a.a.i_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Template screen for the video picked on the home screen (CategoryCache.selectedVideo), shown
 * through HomeVideoAdapter. Use Now downloads the template zip into files/<title>/, unpacks it
 * there and opens the editor; Download and Share go through VideoDownloader.
 */
public class VideoListActivity extends BaseActivity {

    /**
     * Both point to this activity; they are set first in onCreate, before any listener can use
     * them.
     */
    public Context context;
    public Activity activityContext;
    public String versionName;

    /**
     * Holds at most the one selected video, so selectedPosition 0 indexes it.
     */
    public ArrayList<VideoviewModel> videoList = new ArrayList<>();
    public int selectedPosition = 0;
    public RecyclerView recyclerView;
    /** The template's player on the item's player_view, read by TouchGestureListener. */
    public u0 player;

    /** Template download (Use Now): its dialog, bar, manager and request id. */
    public Dialog templateDialog;
    public ProgressBar downloadProgress;
    public j_2 downloadManager;
    public int downloadId;

    /** Video download (Download, Share) through VideoDownloader: its dialog, bar and message. */
    public Dialog downloadDialog;
    public ProgressBar progressBar;
    public TextView statusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        context = this;
        activityContext = this;

        // A null selection leaves the list empty, and the adapter then shows nothing.
        if (CategoryCache.selectedVideo != null) {
            videoList.add(CategoryCache.selectedVideo);
        }
        downloadManager = new j_2();

        templateDialog = progressDialog();
        downloadProgress = templateDialog.findViewById(R.id.progress_download_video);
        // Only the template dialog keeps its Cancel button, which is wired to
        // VideoListDeleteClickListener.
        templateDialog.findViewById(R.id.llCancelDownload).setOnClickListener(new VideoListDeleteClickListener(this));

        downloadDialog = progressDialog();
        progressBar = downloadDialog.findViewById(R.id.progress_download_video);
        statusText = downloadDialog.findViewById(R.id.tvDownloadMsg);
        // VideoDownloader cannot be stopped from here.
        downloadDialog.findViewById(R.id.llCancelDownload).setVisibility(View.GONE);

        findViewById(R.id.ivBack).setOnClickListener(new VideoListBackClickListener(this));
        recyclerView = findViewById(R.id.rvVideoList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter reports taps on the item to VideoListItemClickListener.
        recyclerView.setAdapter(new HomeVideoAdapter(this, videoList, new VideoListItemClickListener(this)));
    }

    /** Plays the template's video on the item's player_view, as the editor makes its player. */
    @Override
    public void onStart() {
        super.onStart();
        PlayerView view = findViewById(R.id.player_view);
        player = new u0(this, new z(this), new d.h.b.b.k1.c_2(), new x(), null, o.i(this),
                new a_2(f_2.a), f_2.a, c0.j());
        view.setPlayer(player);
        // The cache is made once per process and kept in i_2.a, so this screen and the editor
        // share one instance on the exoCache folder.
        if (i_2.a == null) {
            i_2.a = new u(new File(getCacheDir(), "exoCache"), new s(1073741824L), null, null, false, true);
        }
        g_2 cacheDataSourceFactory = new g_2(i_2.a, new q(this, "MyVideoMakerApplication"), 0);
        // Plays the selected video's link; selectedPosition is 0 here because the list holds one
        // video.
        player.H(new p(Uri.parse(videoList.get(selectedPosition).getVideoLink()), cacheDataSourceFactory,
                new e_2(), new t(), null, 1024 * 1024, null, null), true, true);
        player.o(true);
        // The gesture listener gets this player, which is replaced on the next onStart.
        view.setOnTouchListener(new TouchGestureListener(this, player));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, matching onStart, which builds a new player each time and overwrites
        // this field.
        player.o(false);
        player.s();
        player.I();
    }

    /** A dialog_download_file dialog that only the code closes. */
    private Dialog progressDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_download_file);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Neither an outside touch nor back closes it, so the dialog stays until the code or the
        // Cancel button dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    /** Deletes a file, or a folder with everything in it. */
    public void deleteFile(File file) {
        // Null for a plain file or when the folder cannot be read; the loop is then skipped and
        // only the delete runs.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // Runs after the children, because a folder deletes only once it is empty; the result is
        // ignored, so a file that cannot be deleted stays without notice.
        file.delete();
    }

    /** Unpacks the zip's entries into folder. */
    public static void unzip(File zip, File folder) throws IOException {
        // try-with-resources closes the zip even when an entry fails, and the IOException reaches
        // the caller.
        try (ZipFile zipFile = new ZipFile(zip)) {
            for (ZipEntry entry : Collections.list(zipFile.entries())) {
                // Each entry lands at folder plus its name; for example "a/b.png" becomes
                // folder/a/b.png.
                File target = new File(folder, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // A zip need not list its directories, or may list them after their files, so each
                // file's parent is made here.
                target.getParentFile().mkdirs();
                try (InputStream in = zipFile.getInputStream(entry);
                     OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    // read returns -1 at the end of the entry; only the bytes read are written, so
                    // the last short chunk is not padded.
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        }
    }

    /** Status of the template download started by Use Now. */
    public class DownloadStatusListener implements DownloadListener {

        @Override
        public void onDownloadComplete(k_2 request) {
            // The title names both the folder and the zip: title "Party" reads
            // files/Party/Party.zip and unpacks into files/Party.
            String title = videoList.get(selectedPosition).getTitle();
            File folder = new File(getFilesDir(), title);
            try {
                unzip(new File(folder, title + ".zip"), folder);
            } catch (IOException e) {
                // An unzip failure takes the failure path with error code 0, so the dialog closes
                // and the half-filled folder is deleted.
                onDownloadFailed(request, 0, e.getMessage());
                return;
            }
            // isShowing guards both dismiss calls, since completion or failure may arrive after
            // the dialog is already gone.
            if (templateDialog.isShowing()) {
                templateDialog.dismiss();
            }
            Intent intent = new Intent(context, VideoEditorActivity.class);
            // The editor gets the unpacked folder, not the zip.
            intent.putExtra("filepath", folder.getAbsolutePath());
            startActivity(intent);
        }

        @Override
        public void onDownloadFailed(k_2 request, int errorCode, String errorMessage) {
            if (templateDialog.isShowing()) {
                templateDialog.dismiss();
            }
            // Without its files the folder would make the next Use Now open an empty editor.
            deleteFile(new File(getFilesDir(), videoList.get(selectedPosition).getTitle()));
            // A request cancelled from the dialog's Cancel is not reported.
            if (!request.o) {
                CategoryCache.showToast(context, "Download failed, please try again.");
            }
        }

        @Override
        public void onProgress(k_2 request, long totalBytes, long downloadedBytes, int progress) {
            // Updates the bar only; the byte totals are not shown.
            downloadProgress.setProgress(progress);
        }
    }
}
