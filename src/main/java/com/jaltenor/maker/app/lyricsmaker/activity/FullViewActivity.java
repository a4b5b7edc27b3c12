/*
 * Shows the image and video files handed over in the launching intent as a swipeable full-screen
 * pager, and lets the user save, share or share to WhatsApp the current one. onCreate reads the
 * file list, start index, source tag and status flag from the extras and builds the adapter. It
 * also sets the download icon and makes this activity the click listener for the buttons. onClick
 * then acts on the file at position, and saving copies it into statusdir and strips a 12-character
 * prefix from the copy's name. Back, close and the action bar's up button all lead to the same
 * interstitial call.
 */
package com.jaltenor.maker.app.lyricsmaker.activity;

import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.jaltenor.maker.app.lyricsmaker.R;

import app.ads.AdManager;
import app.status.download.CategoryCache;
import app.ui.adapters.StatusPagerAdapter;
import app.ui.listeners.FullViewPageListener;
import app.ui.listeners.MediaScanListener;
import media.status.lyrics.app.core.utils.DepthPageTransformer;
import media.status.lyrics.app.core.utils.StatusUtils;

import lib.io.files.tools.FileCopier;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class FullViewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Built once, when the class loads, from CategoryCache.saveDirectory with a trailing slash so
     * that a bare file name can be appended.
     */
    public static String statusdir = CategoryCache.saveDirectory + "/";
    public static String statusname = "";
    /**
     * Set from the extras on each creation; only 0 wires the download button and lets it switch to
     * the already-saved icon.
     */
    public static int isStatus = 0;
    public StatusPagerAdapter pagerAdapter;
    public ArrayList<File> imageFiles;
    public ViewPager viewPager;
    public ImageView close;
    public ImageView download;
    public ImageView share;
    public ImageView whatsappShareButton;
    public String where;
    /**
     * Index into imageFiles of the item the buttons act on; it defaults to 0 when the extra is
     * absent.
     */
    public int position = 0;

    /**
     * super is not called, so the default finish does not run here.
     */
    public void onBackPressed() {
        AdManager.showCommonInterstitial(this, Boolean.valueOf(false), Boolean.valueOf(true), -1, null);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view);
        this.viewPager = findViewById(R.id.viewPager);
        this.close = findViewById(R.id.ivClose);
        this.share = findViewById(R.id.ivShare);
        this.whatsappShareButton = findViewById(R.id.ivWhatsappShare);
        this.download = findViewById(R.id.ivDownload);
        // The extras must supply this list with the start index inside it, because the name lookup
        // just below indexes into it right away.
        this.imageFiles = (ArrayList) getIntent().getSerializableExtra("imageDataFile");
        position = getIntent().getIntExtra("position", 0);
        this.where = getIntent().getStringExtra("from");
        isStatus = getIntent().getExtras().getInt("isStatus");
        // the saved copy's name is the source name without its first 12 characters
        statusname = this.imageFiles.get(position).getName().substring(12);
        // The "from" extra must be present, since equals is called on it; "saved" hides the
        // download button.
        if (this.where.equals("saved")) {
            this.download.setVisibility(View.GONE);
        } else {
            this.download.setVisibility(View.VISIBLE);
        }
        // For example, the source "0123456789ABphoto.jpg" gives statusname "photo.jpg", and this
        // checks statusdir + "photo.jpg". If that file exists and isStatus is nonzero, the icon is
        // left unchanged.
        if (new File(statusdir + statusname).exists()) {
            if (isStatus == 0) {
                this.download.setImageResource(R.drawable.ic_already_saved);
            }
        } else {
            this.download.setImageResource(R.drawable.ic_download);
        }
        this.pagerAdapter = new StatusPagerAdapter(this, this.imageFiles);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setCurrentItem(position);
        this.viewPager.setPageTransformer(true, new DepthPageTransformer());
        this.viewPager.addOnPageChangeListener(new FullViewPageListener(this));
        if (isStatus == 0) {
            this.download.setOnClickListener(this);
        }
        this.share.setOnClickListener(this);
        this.whatsappShareButton.setOnClickListener(this);
        this.close.setOnClickListener(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                onBackPressed();
                return;
            case R.id.ivDownload:
                // This check uses statusname as set in onCreate.
                if (new File(statusdir + statusname).exists()) {
                    Toast.makeText(this, "Already Downloaded", Toast.LENGTH_SHORT).show();
                    return;
                }
                String imgpath = this.imageFiles.get(position).getPath();
                String filename = imgpath.substring(imgpath.lastIndexOf("/") + 1);
                File sourceFile = new File(imgpath);
                File destinationFile = new File(statusdir);
                try {
                    // The copy keeps the source file name, which is why the prefix is stripped by
                    // a rename further down.
                    FileCopier.copyToDirectory(sourceFile, destinationFile);
                } catch (IOException e) {
                    // A failed copy saves nothing, so the scan, rename, icon change and "Saved"
                    // toast are skipped.
                    e.printStackTrace();
                    Toast.makeText(this, "Not saved", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A file name shorter than 12 characters makes substring throw here.
                String savedName = filename.substring(12);
                File f = new File(statusdir + savedName);
                String type = "image/*";
                if (this.imageFiles.get(position).getName().endsWith(".mp4")) {
                    type = "video/*";
                }
                MediaScannerConnection.scanFile(this, new String[]{f.getAbsolutePath()}, new String[]{type}, new MediaScanListener(this));
                // The boolean result of renameTo is not checked.
                new File(statusdir, filename).renameTo(new File(statusdir, savedName));
                this.download.setImageResource(R.drawable.ic_already_saved);
                Toast.makeText(this, "Saved", Toast.LENGTH_LONG).show();
                return;
            case R.id.ivShare:
                try {
                    String path = this.imageFiles.get(position).getPath();
                    // contains is used here rather than endsWith, so a name with ".mp4" anywhere
                    // in it goes to the video share.
                    if (this.imageFiles.get(position).getName().contains(".mp4")) {
                        StatusUtils.shareVideo(this, path);
                        return;
                    } else {
                        StatusUtils.shareImage(this, path);
                        return;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.ivWhatsappShare:
                boolean isvideo = this.imageFiles.get(position).getName().contains(".mp4");
                // Unlike plain share, this path has no catch around it.
                CategoryCache.shareOnWhatsapp(this, this.imageFiles.get(position).getPath(), isvideo);
                return;
            default:
                return;
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up button is handled like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The superclass result is returned even after home has been handled.
        return super.onOptionsItemSelected(item);
    }
}
