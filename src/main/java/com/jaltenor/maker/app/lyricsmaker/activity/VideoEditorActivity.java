/*
 * Loads a template description from python.json in the folder named by the "filepath" extra and
 * lists its images in a one-row horizontal list. The user can swap an image by picking and
 * cropping a replacement. A PlayerView previews output.mp4 from the same folder. On export,
 * MergeTask builds an ffmpeg argument list from the parsed JSON, the current image paths and a
 * bundled watermark, then starts it without waiting. onCreate fills pythonJson, imagePaths and
 * imageRatio, which onActivityResult and MergeTask later read; playerInstance is built in onStart
 * and must exist before onPause, onStop, onNewIntent or startExport run.
 */
package com.jaltenor.maker.app.lyricsmaker.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.o.c.a0;
import b.v.b.k_2;

import com.arthenica.mobileffmpeg.Config;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.jaltenor.maker.app.lyricsmaker.MyApp;
import com.jaltenor.maker.app.lyricsmaker.R;

import app.AdConfig;
import app.ads.AdManager;
import app.ads.AdModel;
import app.ads.RewardDialogFragment;
import app.ads.RewardRequest;
import app.status.download.CategoryCache;
import app.ui.adapters.EditImageAdapter;
import app.ui.listeners.RewardRemoveTagListener;
import app.ui.listeners.VideoEditorFailureRunnable;
import app.ui.listeners.VideoEditorGestureListener;
import app.ui.listeners.VideoEditorHandle;
import app.ui.listeners.VideoEditorPlaybackListener;
import app.ui.listeners.VideoEditorPlayerListener;
import app.ui.listeners.VideoEditorRef;
import app.ui.listeners.VideoEditorRewardedLoadCallback;

import d.h.b.b.i1.p;
import d.h.b.b.m1.f0.g_2;
import d.h.b.b.m1.f0.s;
import d.h.b.b.m1.f0.u;
import d.h.b.b.m1.q;
import d.h.b.b.m1.t;
import d.h.b.b.n1.c0;
import d.h.b.b.u0;
import d.h.b.b.z;
import d.l.a.a.d_2;
import d.l.a.a.f_2;
import d.l.a.a.i_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles clicks on the back and export buttons itself; onClick routes them by view id.
 */
public class VideoEditorActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Request code for picking a replacement image.
     */
    int PICK_IMAGE_REQUEST=9162;
    /**
     * Only onActivityResult reads this code; a result with it only checks that the chosen file
     * resolves to an existing path.
     */
    private static final int NATIVE_FILTER_REQUEST = 1001;

    /**
     * Used both to launch CropImageActivity and to match its result; CROP_FAILED is compared
     * against the result code, not the request code.
     */
    private static final int CROP_IMAGE_REQUEST = 203;
    private static final int CROP_FAILED = 204;


    public ImageView backButton;
    public PlayerView playerView;
    public u0 playerInstance;
    public LinearLayout tryAgainLayout;
    public ProgressBar exoProgressBar;
    /**
     * Static, so one loaded ad is shared by every instance of this activity.
     */
    public static RewardedAd rewardedAd;
    public static RewardedInterstitialAd rewardedInterstitialAd;
    public RelativeLayout videoListLayout;

    /**
     * Parsed once in onCreate and read again by MergeTask; stays null if python.json is missing or
     * is not valid JSON.
     */
    public JSONObject pythonJson;

    /**
     * One entry per element of the JSON "images" array, in the same order, starting as filePath +
     * "/" + name. A successful crop overwrites the slot at imageIndex, and MergeTask passes each
     * slot as that image's input path.
     */
    public String[] imagePaths;
    public String watermarkOnePath,watermarkTwoPath;
    /**
     * Slot in imagePaths that the next successful crop replaces; starts at 0.
     */
    public int imageIndex=0;
    public String imageStr;
    public String ffCmd, ffCmdVideo,ffCmdUser;
    public String optVideo;
    public String duration;
    public String colorkeyRandom;
    /**
     * Aspect ratio as "x,y" text, split and parsed in onActivityResult to lock the crop box.
     */
    public String imageRatio;

    public ArrayList<String> commandList;
    public String videoResolution;
    /**
     * False by default, so MergeTask adds watermark2.gif unless this is set to true.
     */
    public boolean useWatermarkOne=false;

    public String picturePath;

    public String filePath;

    public ProgressBar downloadProgressBar;
    public ImageView viewThumbButton, exportButton;
    public EditImageAdapter imageAdapter;

    public RecyclerView imageListView;

    public int totalImage;
    public MergeTask mergeTask;
    public Dialog progressDialog;
    public String rewardRemoveTagType;

    public String[] ffmpegArgs;
    /**
     * Set by MergeTask to the generated .mp4 path and sent to the share screen as "videourl".
     */
    public String outputPath="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_editor);

        backButton = findViewById(R.id.ivBack);
        playerView = findViewById(R.id.exoPlayer);
        tryAgainLayout = findViewById(R.id.llTryAgain);
        exoProgressBar = findViewById(R.id.progressBarExoplayer);
        videoListLayout = findViewById(R.id.rlVideoList);
        viewThumbButton = findViewById(R.id.ivViewThumb);

        exportButton = findViewById(R.id.ivExportVideo);
        imageListView = findViewById(R.id.rvImageList);

        progressDialog = new Dialog(this);

        progressDialog = new Dialog(this);
        // Disable Title Bar
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Assigning View on Dialog Box
        progressDialog.setContentView(R.layout.dialog_download_file);
        // Set Dialog Properties
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog cannot be closed by touch or back press; only code dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        // The bar inside the dialog; startExport resets it to 0 and onBackPressed checks whether
        // it is animating.
        downloadProgressBar = progressDialog.findViewById(R.id.progress_download_video);
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Folder that must hold python.json, the template images and output.mp4. A missing extra
        // gives paths beginning "null/", which fail to open and end up in the catch blocks.
        filePath=getIntent().getStringExtra("filepath");

        try {
            // Copies both bundled GIFs into files/.tempUV so ffmpeg can open them by path. A copy
            // failure is only printed, and the paths below are set either way.
            copyRawResource(R.raw.watermark,getFilesDir()+"/.tempUV","watermark.gif");
            copyRawResource(R.raw.watermark2,getFilesDir()+"/.tempUV","watermark2.gif");
        } catch (IOException e) {
            e.printStackTrace();
        }
        watermarkOnePath=getFilesDir()+"/.tempUV/watermark.gif";
        watermarkTwoPath=getFilesDir()+"/.tempUV/watermark2.gif";

        commandList=new ArrayList<>();
        File jsonFile= new File(filePath+ "/python.json");
        try{
            FileInputStream stream = new FileInputStream(jsonFile);
            try {
                FileChannel fc = stream.getChannel();
                // Maps the whole file read-only and decodes it with the platform default charset
                // in one pass.
                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                String jsonString = Charset.defaultCharset().decode(bb).toString();
                pythonJson=new JSONObject(jsonString);
                totalImage=pythonJson.getJSONArray("images").length();
                imagePaths=new String[totalImage];
                for(int j=0;j<pythonJson.getJSONArray("images").length();j++){
                    JSONObject jsonObject=pythonJson.getJSONArray("images").getJSONObject(j);
                    // Each image's "name" is relative to filePath, so an entry "a.png" becomes
                    // filePath + "/a.png".
                    imagePaths[j]=filePath+"/"+jsonObject.getString("name");
                }

                // Height and width are stored as strings in the JSON. A non-numeric value throws
                // into the catch below, leaving duration and imageRatio unset even though
                // imagePaths is already filled.
                Integer h=Integer.parseInt(pythonJson.getJSONObject("video").getString("h"));
                Integer w=Integer.parseInt(pythonJson.getJSONObject("video").getString("w"));


                duration=pythonJson.getJSONObject("video").getString("duration");
                // Portrait only when strictly taller. For example h=1920 and w=1080 gives "9,16",
                // while a square 1080x1080 gives "16,9".
                if(h>w)
                    imageRatio="9,16";
                else
                    imageRatio="16,9";

            }
            catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // Runs even when parsing fails. An error from close itself goes to the outer
                // catch.
                stream.close();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // Without at least one image, imageAdapter stays null and the list gets no adapter.
        if(imagePaths!=null&&imagePaths.length>0){
            imageAdapter=new EditImageAdapter(this, totalImage,imagePaths, new ImageClickListener());
            // A span count of 1 with horizontal orientation lays the images out in a single
            // scrolling row.
            imageListView.setLayoutManager(new GridLayoutManager(this,1,GridLayoutManager.HORIZONTAL,false));

            imageListView.setItemAnimator(new k_2());
            imageListView.setAdapter(imageAdapter);
        }

        // The dialog's ad slot and merging labels are set up only when a selected video with a
        // thumbnail exists and the activity is not finishing.
        if(CategoryCache.selectedVideo != null && CategoryCache.selectedVideo.getVideoThumb() != null && !isFinishing()) {
            if(CategoryCache.selectedVideo != null) {
                FrameLayout rl_ads = progressDialog.findViewById(R.id.fl_ads);
                TextView pl_holder = progressDialog.findViewById(R.id.tv_placeholder);

                // With no network, only the placeholder is hidden and no ad is requested.
                if (AdManager.isNetworkAvailable(this)) {
                    rl_ads.setVisibility(View.VISIBLE);
                    if (AdManager.popupAdProvider.equals("ADMOB")) {
                        AdManager.showAdMobNative(this, rl_ads, pl_holder, "anPopup");
                    } else if (AdManager.popupAdProvider.equals("APPLOVIN")) {
                        AdManager.showAppLovinNative(rl_ads, pl_holder, "anPopup");
                        AdManager.loadAppLovinNative(this, MyApp.getPrefString("applovin_native"), "anPopup");
                    } else if (AdManager.popupAdProvider.equals("INMOBI")) {
                        AdManager.showInMobiNative(this, rl_ads, pl_holder, "anPopup");
                    } else {
                        pl_holder.setVisibility(View.GONE);
                    }

                    // Whichever branch ran, the provider is then reset to "ADMOB" and an AdMob
                    // native is loaded under the "native_popup" key. Later reads of
                    // popupAdProvider therefore see "ADMOB".
                    AdManager.popupAdProvider = "ADMOB";
                    AdManager.loadAdMobNative(this, MyApp.getPrefString("native_popup"), "anPopup");
                } else {
                    pl_holder.setVisibility(View.GONE);
                }
            }

            // Turns the shared download dialog into a merge progress dialog: bar at 0, merging
            // title and message, and the cancel row hidden.
            downloadProgressBar.setProgress(0);

            TextView title=progressDialog.findViewById(R.id.tvTitle);
            title.setText(R.string.lbl_merging);
            TextView downloadMsg=progressDialog.findViewById(R.id.tvDownloadMsg);
            downloadMsg.setText(R.string.lbl_merging_msg);

            LinearLayout lnCancelButton=progressDialog.findViewById(R.id.llCancelDownload);
            lnCancelButton.setVisibility(View.GONE);

        }

        exportButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // The activity-scoped overload of addOnCompleteListener detaches the listener when this
        // activity stops.
        MyApp.remoteConfig.a().addOnCompleteListener(this, new RewardRemoveTagListener(this));

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes the same call on the player built in onStart as onStop does.
        playerInstance.I();
    }

    /**
     * Streams a raw resource into destFolder/destFilename, creating the folder and overwriting any
     * existing file. Data moves in 1 KB chunks, so a 2500-byte resource is written as 1024, 1024
     * and 452 bytes. The loop ends when read returns -1 at end of stream.
     */
    public final void copyRawResource(int resID, String destFolder, String destFilename) throws IOException {
        Resources resources= getResources();
        InputStream in=resources.openRawResource(resID);

        File outputDir=new File(destFolder);
        outputDir.mkdirs();
        OutputStream out=new FileOutputStream(destFolder+"/"+destFilename);

        byte[] buffer=new byte[1024];
        int count;

        try {
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        }
        finally {
            in.close();
            out.close();
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        Context context=getApplicationContext();
        z renderersFactory ;
        renderersFactory = new z(context);
        d.h.b.b.k1.c_2 trackSelector =
                new d.h.b.b.k1.c_2();
        d.h.b.b.x loadControl = new d.h.b.b.x();

        Looper looper = c0.j();

        d.h.b.b.n1.f_2 f = d.h.b.b.n1.f_2.a;
        d.h.b.b.y0.a_2 collector = new d.h.b.b.y0.a_2(f);

        d.h.b.b.m1.o bandwidthMeter = d.h.b.b.m1.o.i(this);

        // A new player is built on every onStart and attached to the PlayerView.
        playerInstance = new u0(this, renderersFactory, trackSelector, loadControl, null, bandwidthMeter,collector,f, looper);
        playerView.setPlayer(playerInstance);

        // Shared on-disk cache for the player, created once
        if (i_2.a == null) {
            File cacheDir = getCacheDir();
            File cacheFile = new File(cacheDir, "exoCache");
            s evictor = new s(1073741824L);
            i_2.a = new u(cacheFile, evictor, null, null, false, true);
        }
        u cache = i_2.a;
        q dataSourceFactory =
                new q(this, "MyVideoMakerApplication");
        g_2 cacheDataSourceFactory =
                new g_2(cache, dataSourceFactory, 0);

        try {
            // A preview source is set only when the selected video has a non-empty link. The URI
            // actually played is filePath + "/output.mp4", not that link.
            if (CategoryCache.selectedVideo != null && !TextUtils.isEmpty(CategoryCache.selectedVideo.getVideoLink())) {

                u0 player = playerInstance;
                t drmSessionManager = new t();
                Uri videoUri = Uri.parse(filePath+"/output.mp4");


                d.h.b.b.d1.e_2 extractorsFactory = new d.h.b.b.d1.e_2();
                p source = new p(videoUri, cacheDataSourceFactory, extractorsFactory,
                        drmSessionManager, null, 1024 * 1024, null, null);
                player.H(source, true, true);

                playerInstance.o(true);

                playerInstance.u(2);

                playerView.d();

                // Touches on the player view go to VideoEditorGestureListener only when a source
                // was set.
                playerView.setOnTouchListener(new VideoEditorGestureListener(this));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

            // The event listener is registered whether or not a source was set.
            u0 player = playerInstance;
            VideoEditorPlayerListener eventListener = new VideoEditorPlayerListener(this);
            player.S();
            player.c.h.addIfAbsent(new d.h.b.b.s.a_2(eventListener));

        // onStart ends with stopPlayer, the same call that onPause and startExport make.
        stopPlayer();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // totalImage was saved with putInt. The other values were saved with putString, and
        // String.valueOf turns a null field into the text "null", so such fields come back as
        // that text.
        totalImage = savedInstanceState.getInt("totalImage");
        imageStr = savedInstanceState.getString("imageStr");
        videoResolution = savedInstanceState.getString("videoResolution");
        colorkeyRandom = savedInstanceState.getString("colorkeyRandom");
        duration = savedInstanceState.getString("duration");
        ffCmd = savedInstanceState.getString("ffCmd");
        ffCmdVideo = savedInstanceState.getString("ffCmdVideo");
        ffCmdUser = savedInstanceState.getString("ffCmdUser");
        picturePath = savedInstanceState.getString("picturePath");
        optVideo = savedInstanceState.getString("optVideo");
    }


    @Override
    public void onPause() {

        super.onPause();
        stopPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the activity layout's own fl_ads and tv_placeholder, not the views of the same ids
        // inside the progress dialog.
        AdManager.showCommonBanner(new AdModel(this,
                (ViewGroup) findViewById(R.id.fl_ads),
                (TextView) findViewById(R.id.tv_placeholder)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picked image goes to the crop screen, locked to imageRatio.
        if(requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK)
        {
            Uri selectImageUri = data.getData();
            if (selectImageUri != null)
            {
                try
                {
                    // "9,16" gives aspectX 9 and aspectY 16. A null imageRatio, left when JSON
                    // parsing failed, throws here, is caught below, and no crop screen opens.
                    String[] array = imageRatio.split(",");
                    f_2 cropOptions = new f_2();
                    int aspectX = Integer.parseInt(array[0]);
                    int aspectY = Integer.parseInt(array[1]);
                    cropOptions.m = aspectX;
                    cropOptions.n = aspectY;
                    cropOptions.l = true;
                    cropOptions.a();
                    cropOptions.a();

                    Intent cropIntent = new Intent();
                    cropIntent.setClass(this, CropImageActivity.class);
                    Bundle cropBundle = new Bundle();
                    // CropImageActivity reads the source and options from this nested bundle under
                    // these keys.
                    cropBundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", selectImageUri);
                    cropBundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
                    cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", cropBundle);
                    startActivityForResult(cropIntent, CROP_IMAGE_REQUEST);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        }
        else if(requestCode == CROP_IMAGE_REQUEST && resultCode != CROP_FAILED)
        {
            if(data == null) {
                return;
            }

            if(resultCode == RESULT_OK) {
                d_2 result = data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                Uri croppedUri = result.b;
                // Replaces the image at imageIndex with the cropped file's path. MergeTask picks
                // up this path on the next export.
                imagePaths[imageIndex] = croppedUri.getPath();

                imageAdapter.notifyDataSetChanged();
                // Re-attaching the same adapter after the notify forces the list to rebind every
                // image.
                imageListView.setAdapter(imageAdapter);
            }
        }
        else if(resultCode == CROP_FAILED) {
            d_2 result = (data != null ? (d_2) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null);
            Exception error = result.c;
        }

        // This check is independent of the chain above. It warns when no file was returned or the
        // path derived from it does not exist on disk.
        if (requestCode == NATIVE_FILTER_REQUEST && resultCode == RESULT_OK) {
            try {
                Uri selectedFile = data.getData();
                if (selectedFile == null || !new File(e.c.y.a_2.t(this, selectedFile)).exists()) {
                    Toast.makeText(VideoEditorActivity.this, R.string.toast_cannot_retrieve_selected_video, Toast.LENGTH_SHORT).show();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * The no-argument constructor binds to the looper of the thread creating the activity, which
     * is the main thread.
     */
    public Handler handler=new Handler();
    public Runnable dismissRunnable=new ShareRedirectRunnable();


    /**
     * Closes the progress dialog, opens ShareVideoActivity with outputPath as "videourl", and
     * finishes this activity. It first removes any pending posts of dismissRunnable from the
     * handler so it cannot run twice from there.
     */
    public class ShareRedirectRunnable implements Runnable{

        @Override
        public void run() {
            try {

                Toast.makeText(VideoEditorActivity.this, "Video saved in Pictures folder.", Toast.LENGTH_SHORT).show();
                handler.removeCallbacks(dismissRunnable);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog.dismiss();

                Intent shareIntent=new Intent(VideoEditorActivity.this, ShareVideoActivity.class);
                shareIntent.putExtra("videourl",outputPath);
                // FLAG_ACTIVITY_NEW_TASK lets the share screen start on its own while this
                // activity finishes right after.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(shareIntent);
                finish();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops playback, resets the bar, shows the dialog if it is not already up, and starts a fresh
     * MergeTask. Each call makes a new task, and execute runs tasks one at a time on AsyncTask's
     * serial executor.
     */
    public static void startExport(VideoEditorActivity activity) {
        activity.stopPlayer();

        activity.downloadProgressBar.setProgress(0);

        if (activity.progressDialog != null && !activity.progressDialog.isShowing()) {
            activity.progressDialog.show();
        }


        activity.mergeTask=activity.new MergeTask();
        activity.mergeTask.execute();
    }

    @Override
    public void onStop() {
        super.onStop();

        playerInstance.I();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("totalImage", totalImage);
        outState.putString("imageStr", String.valueOf(imageStr));
        outState.putString("videoResolution", String.valueOf(videoResolution));
        outState.putString("imageRatio", String.valueOf(imageRatio));
        outState.putString("colorkeyRandom", String.valueOf(colorkeyRandom));
        outState.putString("duration", String.valueOf(duration));
        outState.putString("ffCmd", String.valueOf(ffCmd));
        outState.putString("ffCmdVideo", String.valueOf(ffCmdVideo));
        outState.putString("ffCmdUser", String.valueOf(ffCmdUser));
        outState.putString("picturePath", String.valueOf(picturePath));
        outState.putString("optVideo", String.valueOf(optVideo));

        super.onSaveInstanceState(outState);

    }




    /**
     * doInBackground only builds the argument list and hands it to an asynchronous run, returning
     * without waiting. Completion is reported through VideoEditorHandle and VideoEditorRef, not
     * through onPostExecute.
     */
    public class MergeTask extends AsyncTask<Void,Integer,Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            StringBuilder stringBuilder;
            File jsonFile;
            try{

                // Day_month_year_hour_minute_second, so names differ per second; two exports
                // within the same second get the same output path.
                String timeStamp = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss").format(Calendar.getInstance().getTime());
                stringBuilder=new StringBuilder();
                // Output goes to filesDir/<app_name>/video_<timestamp>.mp4, and the folder is
                // created just below if absent.
                stringBuilder.append(getFilesDir().getAbsolutePath()).append("/").append(getResources().getString(R.string.app_name)).append("/video_").append(timeStamp).append(".mp4");

                // Getting the output dir path
                File tempDir = new File(getFilesDir() + "/" + getResources().getString(R.string.app_name));
                if (!tempDir.exists()) tempDir.mkdirs();

                // A fresh list on every run, so a second export does not append to the first one's
                // arguments.
                commandList=new ArrayList<>();
                jsonFile= new File(filePath+ "/python.json");
            }catch (Exception e){
                e.printStackTrace();
                // A failure here is reported on the UI thread through VideoEditorFailureRunnable
                // before returning.
                runOnUiThread(new VideoEditorFailureRunnable(VideoEditorActivity.this));
                return null;
            }

            try{
                // The file is opened and closed only to confirm it still exists; a missing file
                // throws into the catch that clears the list. The content used is still the
                // pythonJson parsed in onCreate.
                FileInputStream stream = new FileInputStream(jsonFile);
                stream.close();


                // Each image adds its "prefix" tokens and then its current path, so a prefix [a,
                // b] with path P adds a, b, P. Replaced images use their cropped paths.
                for(int k=0;k<pythonJson.getJSONArray("images").length(); k++){
                    JSONArray jsonArray=pythonJson.getJSONArray("images").getJSONObject(k).getJSONArray("prefix");

                    for(int l=0;l<jsonArray.length();l++){
                        commandList.add(jsonArray.getString(l));
                    }
                    commandList.add(imagePaths[k]);
                }

                // Static inputs are added the same way, but their paths always come from filePath
                // + name and are never replaced.
                for(int k=0;k<pythonJson.getJSONArray("static_inputs").length(); k++){
                    JSONArray jsonArray=pythonJson.getJSONArray("static_inputs").getJSONObject(k).getJSONArray("prefix");

                    for(int l=0;l<jsonArray.length();l++){

                        commandList.add(jsonArray.getString(l));
                    }
                    commandList.add(filePath+"/"+pythonJson.getJSONArray("static_inputs").getJSONObject(k).getString("name"));
                }
                // ffmpeg numbers inputs in the order they appear, so images first, static inputs
                // next and the watermark last fixes each input's index.
                commandList.add("-ignore_loop");
                commandList.add("0");
                commandList.add("-i");
                if(useWatermarkOne)
                    commandList.add(watermarkOnePath);
                else
                    commandList.add(watermarkTwoPath);


                // The "m", "r" and "d" arrays are appended in that order, and each token passes
                // through replacePlaceholders first.
                JSONArray jsonArray=pythonJson.getJSONArray("m");
                if(jsonArray.length()!=0){
                    for(int l=0;l<jsonArray.length();l++){

                        commandList.add(replacePlaceholders(jsonArray.getString(l)));
                    }
                }
                jsonArray=pythonJson.getJSONArray("r");
                if(jsonArray.length()!=0){
                    for(int l=0;l<jsonArray.length();l++){

                        commandList.add(replacePlaceholders(jsonArray.getString(l)));
                    }
                }
                jsonArray=pythonJson.getJSONArray("d");
                if(jsonArray.length()!=0) {
                    for (int l = 0; l < jsonArray.length(); l++) {

                        commandList.add(replacePlaceholders(jsonArray.getString(l)));
                    }
                }
                // The output path must be the final argument, after the preset.
                commandList.add("-preset");
                commandList.add("ultrafast");
                commandList.add(stringBuilder.toString());
            }catch (Exception ex){
                // A partial list would run ffmpeg without its output path.
                commandList.clear();
            }

        try {

            ffmpegArgs = new String[commandList.size()];
            ffmpegArgs = commandList.toArray(ffmpegArgs);
            // outputPath is set even when the list is empty, but the share screen is never opened
            // on that path.
            outputPath = stringBuilder.toString();

            // With no arguments, nothing runs: the progress dialog closes and a toast is shown, on
            // the UI thread.
            if (ffmpegArgs.length == 0) {
                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Command Empty", Toast.LENGTH_SHORT).show();
                });
                return null;
            }

            VideoEditorHandle executeCallback = new VideoEditorHandle(VideoEditorActivity.this);
            long executionId = d.e.a.b_2.a.incrementAndGet();
            // Runs on the thread pool, so ffmpeg works in parallel while this doInBackground
            // returns at once.
            new d.e.a.a_2(executionId, ffmpegArgs, executeCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            // Config.b is assigned only after execution has started.
            Config.b = new VideoEditorRef(VideoEditorActivity.this);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    }

    /**
     * Expands brace tokens from the JSON into ffmpeg words, replacing every occurrence. For
     * example "{pythono}=x=0" becomes "overlay=x=0", and text in braces not listed here passes
     * through unchanged.
     */
    public final String replacePlaceholders(String inputStr) {
        return inputStr
                .replace("{pythoncomplex}", "filter_complex")
                .replace("{pythonmerge}", "alphamerge")
                .replace("{pythono}", "overlay")
                .replace("{pythonz}", "zoom")
                .replace("{pythonf}", "fade");
    }

    /**
     * Needs playerInstance, which is built in onStart.
     */
    public void stopPlayer() {
        playerInstance.o(false);
        playerInstance.s();
    }

    /**
     * Holds the outer activity so EditImageAdapter can reach it through this listener.
     */
    public class ImageClickListener {
        public final VideoEditorActivity activity = VideoEditorActivity.this;
    }

    /**
     * Does nothing for a null unit id. The load result is delivered to
     * VideoEditorRewardedLoadCallback.
     */
    public static void loadRewardedAd(VideoEditorActivity activity, String unitId) {
        if (unitId != null) {
            Bundle extras = new Bundle();
            extras.putInt("rdp", 1);
            AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

            RewardedAd.load(activity, unitId, request, new VideoEditorRewardedLoadCallback(activity));
        }
    }

    @Override
    public void onBackPressed() {
        // ProgressBar.isAnimating needs API 26, so on older versions a back press does nothing
        // here. While the bar animates, only a toast is shown.
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.O){
            if(downloadProgressBar.isAnimating()){
                Toast.makeText(VideoEditorActivity.this, "You can't go back, Please wait to get back.", Toast.LENGTH_SHORT).show();
            }
            else {
                f.a();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivExportVideo:

                // AdConfig.rewardRemoveTag picks the flow. "REWARD" and any unknown value show the
                // premium dialog, and only "REWARD_INTERSTITIAL" uses the preloaded rewarded
                // interstitial.
                String rewardText = getString(R.string.premium_remove_tag_header);
                a0 fm = m();
                VideoEditorPlaybackListener listener = new VideoEditorPlaybackListener(this);

                if (AdConfig.rewardRemoveTag.equals("REWARD")) {
                    AdManager.showPremiumDialog(this, listener, rewardText, "arvRemoveTag");
                } else if (AdConfig.rewardRemoveTag.equals("REWARD_INTERSTITIAL")) {
                    String rewardId = MyApp.getPrefString("reward_interstitial_remove_tag");

                    // Overwrites loadedRewardedInterstitial even when the preloaded ad is null,
                    // which leads to the "not available" toast.
                    AdManager.loadedRewardedInterstitial = AdManager.removeTagRewardedInterstitial;
                    if(AdManager.loadedRewardedInterstitial != null) {
                        RewardItem rewardItem = AdManager.loadedRewardedInterstitial.getRewardItem();

                        int amount = rewardItem.getAmount();
                        String type = rewardItem.getType();
                        // The dialog gets the ad's reward amount and type plus the header text.
                        // Its RewardRequest listener carries the same playback listener and the
                        // "reward_interstitial_remove_tag" unit id.
                        RewardDialogFragment rewardFragment = new RewardDialogFragment();
                        Bundle arg = new Bundle();
                        arg.putInt("rewardAmount", amount);
                        arg.putString("rewardType", type);
                        arg.putString("rewardText", rewardText);
                        rewardFragment.setArguments(arg);
                        rewardFragment.listener = new RewardRequest(this, listener, "ariRemoveTag", rewardId, rewardFragment);
                        rewardFragment.show(fm, "AdDialogFragment");
                    } else {
                        Toast.makeText(this, "Video Ads are not available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    AdManager.showPremiumDialog(this, listener, rewardText, "arvRemoveTag");
                }
                break;
        }
    }

}
