/*
 * Runs the main video library screen. onCreate asks for any of the storage, camera and phone-state
 * permissions not yet granted, wires the drawer, its rows and the search box to listeners, and
 * counts launches to schedule a review prompt. onResume counts visits for the rating dialog and
 * fills the menu's native ad slot. onStart requests the category list when there is a network and
 * a stored url. loadVideosByCategory fetches one category's videos, adds null ad rows, refreshes
 * that category's entry in CategoryCache.videosByCategory and rebuilds the two-column grid from
 * that cache.
 */
package com.jaltenor.maker.app.lyricsmaker.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.jaltenor.maker.app.lyricsmaker.MyApp;
import com.jaltenor.maker.app.lyricsmaker.R;
import com.jaltenor.maker.app.lyricsmaker.Retrofit.RetrofitConfig;
import com.jaltenor.maker.app.lyricsmaker.model.VideoResponseModel;
import com.jaltenor.maker.app.lyricsmaker.model.VideoviewModel;

import d.h.b.d.a.f.f_2;
import common.utils.NetworkUtils;
import support.compat.app.DrawerToggle;
import support.compat.graphics.drawable.ArrowDrawable;
import app.ads.AdConfigLoader;
import app.ads.AdManager;
import app.status.download.CategoryCache;
import app.status.download.MediaItem;
import app.ui.adapters.MixedVideoAdapter;
import app.ui.listeners.BaseActivityRunnable;
import app.ui.listeners.CategoryResponseCallback;
import app.ui.listeners.LibraryScrollListener;
import app.ui.listeners.RatingClickListener;
import app.ui.listeners.ReviewFlowListener;
import app.ui.listeners.SearchTextWatcher;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainLibraryActivity extends BaseActivity implements View.OnClickListener {
    public static final int INITIAL_VALUE;
    public ImageView drawerButton,waStatusButton;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public DrawerToggle drawerToggle;
    public LinearLayout albumLayout,feedbackLayout,rateLayout,shareLayout,privacyLayout,moreAppLayout,noInternetLayout,maintenanceLayout,noDataLayout,progressLayout;
    public EditText searchField;
    public RecyclerView categoryRecycler,videosRecycler;
    public StaggeredGridLayoutManager gridLayoutManager;
    /**
     * Sent as the "page" property in each loadVideosByCategory request, starting at 1.
     */
    public int pageNumber = 1;
    public boolean isLoading = false;
    /**
     * Rows of the current category after the last usable reply, with null entries marking ad
     * slots; a non-empty list is cleared and refilled in place, while a null or empty one is
     * replaced.
     */
    public ArrayList<VideoviewModel> videoList = new ArrayList<>();
    /**
     * A new list on each load, holding the same rows as videoList, so the cache entry does not
     * share storage with videoList, which the next load clears.
     */
    public ArrayList<VideoviewModel> videosCopy;
    public MixedVideoAdapter videoAdapter;
    public Context appContext;
    /**
     * Read from NetworkUtils.preferences in onStart, with defaults "Latest" and 0.
     */
    public String lastCategory;
    public int lastCatPos;
    public Button settingsButton;
    public PackageInfo packageInfo;
    public String versionName;
    public TextView versionText;
    public double appVersion;
    public Dialog rateDialog;
    /**
     * Visit count read in onResume; the rating dialog opens when it is a multiple of 7.
     */
    public int counter;
    public int totalItemCount,firstVisibleItem,visibleItemCount;
    public ArrayList<VideoviewModel> searchResults;
    /**
     * Position within the current run of seven reply items; set to 0 at the start of each load and
     * after each inserted null row.
     */
    public int adCounter = 0;

    static {
        INITIAL_VALUE = 0;
    }

    public MainLibraryActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_library);
        appContext = MainLibraryActivity.this;
        // Keeps the keyboard closed on entry even though the search field is on screen.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Each MediaItem pairs a permission name with a message string; checked is then set from
        // checkSelfPermission so the later loops pick out only the ones not yet granted.
        ArrayList<MediaItem> permissions = new ArrayList();
        permissions.add(new MediaItem("android.permission.WRITE_EXTERNAL_STORAGE", this.getString(R.string.permission_write_ex_storage)));
        permissions.add(new MediaItem("android.permission.CAMERA", this.getString(R.string.permission_Camera)));
        permissions.add(new MediaItem("android.permission.READ_PHONE_STATE", this.getString(R.string.permission_Camera)));
        Iterator checkIterator = permissions.iterator();
        while(checkIterator.hasNext()) {
            MediaItem permission = (MediaItem)checkIterator.next();
            permission.checked = this.checkSelfPermission(permission.name) == PackageManager.PERMISSION_GRANTED;
        }
        ArrayList<String> permitstrings = new ArrayList();
        Iterator permissionIterator = permissions.iterator();
        while(permissionIterator.hasNext()) {
            MediaItem permission = (MediaItem)permissionIterator.next();
            if (!permission.checked) {
                permitstrings.add(permission.name);
            }
        }
        // The array is sized to the list, so it is empty when all three are granted, and then no
        // request is made.
        String[] permitstringss = permitstrings.toArray(new String[permitstrings.size()]);
        if (permitstringss != null && permitstringss.length > 0) {
            String message = this.getString(R.string.permission_guide);
            permissionIterator = permissions.iterator();
            while(permissionIterator.hasNext()) {
                MediaItem permission = (MediaItem)permissionIterator.next();
                if (!permission.checked) {
                    message = message + "\n    " + permission.link;
                }
            }
            ArrayList<String> permitstringss2 = new ArrayList();
            permissionIterator = permissions.iterator();
            while(permissionIterator.hasNext()) {
                MediaItem permission = (MediaItem)permissionIterator.next();
                if (!permission.checked) {
                    permitstringss2.add(permission.name);
                }
            }
            // Only the names not yet granted are requested; for example, just CAMERA when storage
            // and phone state are already granted.
            this.requestPermissions( permitstringss2.toArray(new String[permitstringss2.size()]), 7889);
        }

        // Reset the VM policy to an empty one
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // Passing the activity ties AdConfigLoader to this activity's lifecycle, so the listener
        // is dropped when the activity stops.
        MyApp.remoteConfig.a().addOnCompleteListener(this,new AdConfigLoader(this));
        drawerButton = findViewById(R.id.ivDrawer);
        waStatusButton = findViewById(R.id.ivWAStatus);
        // From Android 11 (API 30) on, the status button is INVISIBLE: it keeps its space in the
        // layout but is not drawn and takes no taps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            waStatusButton.setVisibility(View.INVISIBLE);
        }
        navigationView = findViewById(R.id.navView);
        drawerLayout = findViewById(R.id.drawerLayout);
        albumLayout = findViewById(R.id.actionAlbum);
        feedbackLayout = findViewById(R.id.actionFeedback);
        rateLayout = findViewById(R.id.actionRateUs);
        shareLayout = findViewById(R.id.actionShare);
        privacyLayout = findViewById(R.id.actionPrivacy);
        moreAppLayout = findViewById(R.id.actionMoreApp);
        searchField = findViewById(R.id.etSearch);
        progressLayout = findViewById(R.id.llProgressbar);
        settingsButton = findViewById(R.id.btnSettings);
        noInternetLayout = findViewById(R.id.llNoInternet);
        maintenanceLayout = findViewById(R.id.llUnderMaintain);
        categoryRecycler = findViewById(R.id.rvCategory);
        noDataLayout = findViewById(R.id.llNoDataAvailable);
        videosRecycler = findViewById(R.id.rvVideos);
        versionText = findViewById(R.id.tv_version);
        // The rate dialog is built once here and reused by every onResume that shows it, so its
        // views are always looked up on this same Dialog.
        rateDialog = new Dialog(this);
        rateDialog.setContentView(R.layout.layout_rate_us);
        try {
             packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // versionName is shown as it is, so "2.10" and "2.5.1" display unchanged.
        versionName = packageInfo.versionName;

        // Copies the asset blankimage.jpg into the cache directory in 1 KB chunks, overwriting any
        // earlier copy on each creation; any exception is swallowed, so setup goes on without the
        // file.
        try {
            InputStream is = getAssets().open("blankimage.jpg");

            String destPath = getCacheDir()+"/blankimage.jpg";

            FileOutputStream fos = new FileOutputStream(destPath);

            byte[] buffer = new byte[1024];
            int read;
            while((read = is.read(buffer)) != -1){
                fos.write(buffer, 0, read);
            }
            is.close();
            fos.flush();
            fos.close();
        } catch (Exception e) {
        }


        searchField.addTextChangedListener(new SearchTextWatcher(MainLibraryActivity.this));
        drawerToggle = new DrawerToggle(this,  drawerLayout,  R.string.open,  R.string.close);
        DrawerLayout layout = drawerLayout;
        // Throws NullPointerException here if the layout has no drawerLayout view, before the list
        // access below.
        Objects.requireNonNull(layout);
        // The list v is created on first use, and the toggle is then appended to it.
        if (layout.v == null) {
            layout.v = new ArrayList<>();
        }
        layout.v.add(drawerToggle);

        // sync the toggle indicator with the current drawer state
        DrawerToggle toggle = drawerToggle;
        // Position 1.0 when n(Gravity.START) is true and 0.0 otherwise; the same check picks
        // openDescription or closeDescription for the indicator below.
        if (toggle.drawerLayout.n(Gravity.START)) {
            toggle.setPosition(1.0F);
        } else {
            toggle.setPosition(0.0F);
        }
        ArrowDrawable arrow = toggle.arrowDrawable;
        int description = toggle.drawerLayout.n(Gravity.START) ? toggle.openDescription : toggle.closeDescription;
        // The flag is set only the first time the delegate reports the navigation indicator as not
        // visible, and nothing else changes here.
        if (!toggle.warnedNavigationHidden && !toggle.delegate.isNavigationVisible()) {
            toggle.warnedNavigationHidden = true;
        }
        toggle.delegate.setUpIndicator(arrow, description);

        // A null tint list lets the navigation items keep their own icon colours.
        navigationView.setItemIconTintList(null);
        versionText.setText("Version : "+versionName);
        drawerButton.setOnClickListener(this);
        waStatusButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        albumLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        moreAppLayout.setOnClickListener(this);

        d.h.b.c.a_2.n(this);
        // The count defaults to 0, so the very first onCreate sees 1 and schedules
        // BaseActivityRunnable 90000 ms (90 s) later; later launches see 2, 3 and so on and
        // schedule nothing.
        int reviewCount = MyApp.prefs.getInt("reviewCount",0);
        reviewCount = reviewCount+1;

        if (reviewCount == 1) {
            new Handler().postDelayed(new BaseActivityRunnable(this), 90000L);
        }
        MyApp.prefsEditor.putInt("reviewCount", reviewCount);
        // commit writes synchronously, so the new count is saved before onCreate returns.
        MyApp.prefsEditor.commit();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The stored value defaults to 1 and is written back as value+1 below, so successive
        // resumes see 1, 2, 3…; the 7th, 14th, 21st resume shows the dialog until is_rated_2 is
        // true.
        counter = MyApp.prefs.getInt("counter",1);

        if(!MyApp.prefs.getBoolean("is_rated_2",false)) {
            if (counter % 7 == 0) {
                rateDialog.setCancelable(true);
                Button btn = rateDialog.findViewById(R.id.btnSubmit);
                RatingBar rating = rateDialog.findViewById(R.id.rating);
                // Each time the dialog is shown, a new RatingClickListener, holding this activity
                // and the RatingBar, replaces the previous one.
                btn.setOnClickListener(new RatingClickListener(MainLibraryActivity.this, rating));
                rateDialog.show();
                rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // Reads the stored value again rather than using counter; both hold the same number here,
        // so the effect is counter + 1, saved asynchronously by apply.
        MyApp.prefsEditor.putInt("counter",MyApp.prefs.getInt("counter",1)+1);
        MyApp.prefsEditor.apply();

        // Both views come from the included include_sqr_menu layout.
        ViewGroup a_nativeAdLayout = findViewById(R.id.include_sqr_menu).findViewById(R.id.fl_ads);
        TextView tv_placeholder = findViewById(R.id.include_sqr_menu).findViewById(R.id.tv_placeholder);
        // The renderer is chosen from the shared AdManager.menuAdProvider; an unrecognised
        // provider only hides the placeholder text.
        if(AdManager.isNetworkAvailable(MainLibraryActivity.this)) {
            a_nativeAdLayout.setVisibility(View.VISIBLE);
            if (AdManager.menuAdProvider.equals("ADMOB")) {
                AdManager.showAdMobNative(MainLibraryActivity.this, (FrameLayout) a_nativeAdLayout, tv_placeholder, "anMenu");
            } else if (AdManager.menuAdProvider.equals("APPLOVIN")) {
                AdManager.showAppLovinNative((FrameLayout) a_nativeAdLayout, tv_placeholder, "anMenu");
                AdManager.loadAppLovinNative(MainLibraryActivity.this, MyApp.getPrefString("applovin_native"), "anMenu");
            }else  if (AdManager.menuAdProvider.equals("INMOBI")) {
                AdManager.showInMobiNative(MainLibraryActivity.this, (FrameLayout) a_nativeAdLayout, tv_placeholder, "anMenu");
            } else {
                tv_placeholder.setVisibility(View.GONE);
            }
            // After rendering, the provider is set back to "ADMOB" and an AdMob native for the
            // "anMenu" slot is preloaded from the native_menu preference, so the next onResume
            // takes the ADMOB branch unless menuAdProvider changes in between.
            AdManager.menuAdProvider = "ADMOB";
            AdManager.loadAdMobNative(MainLibraryActivity.this, MyApp.getPrefString("native_menu"), "anMenu");
        }else{
            // Offline, only the placeholder text is hidden; the ad container's visibility is left
            // as it was.
            tv_placeholder.setVisibility(View.GONE);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
         lastCategory = NetworkUtils.preferences.getString("LastCategory","Latest");
         lastCatPos = NetworkUtils.preferences.getInt("LastCatPos",0);
         // A new LibraryScrollListener holding this activity is passed to videosRecycler.g on
         // every onStart.
         videosRecycler.g(new LibraryScrollListener(MainLibraryActivity.this));
        if (NetworkUtils.isNetworkAvailable(MainLibraryActivity.this)) {
            // A null or empty "url" preference shows the maintenance layout and hides both lists,
            // while a missing network shows the no-internet layout instead.
            if ((MyApp.getPrefString( "url") != null && !MyApp.getPrefString( "url").equals(""))) {
                noInternetLayout.setVisibility(View.GONE);
                categoryRecycler.setVisibility(View.VISIBLE);
                videosRecycler.setVisibility(View.VISIBLE);
                // The category request always names "Latest", whatever lastCategory holds;
                // CategoryResponseCallback gets this activity to handle the reply.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("app", "com.jaltenor.maker.app.lyricsmaker");
                jsonObject.addProperty("cat", "Latest");
                RetrofitConfig.getInterface().getAllCategory(jsonObject).enqueue(new CategoryResponseCallback(MainLibraryActivity.this));
            }else {
                maintenanceLayout.setVisibility(View.VISIBLE);
                noInternetLayout.setVisibility(View.GONE);
                categoryRecycler.setVisibility(View.GONE);
                videosRecycler.setVisibility(View.GONE);
            }
        }else {
            noInternetLayout.setVisibility(View.VISIBLE);
            categoryRecycler.setVisibility(View.GONE);
            videosRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestReview() {
        f_2 manager = d.h.b.c.a_2.n(this);
        manager.b().a(new ReviewFlowListener(MainLibraryActivity.this, manager));
    }

    /**
     * Shows progressLayout, then posts {app, cat, page} for one category; each callback path hides
     * progressLayout again, and only a usable reply replaces the list and the adapter.
     */
    public void loadVideosByCategory(String str) {
        progressLayout.setVisibility(View.VISIBLE);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("app","com.jaltenor.maker.app.lyricsmaker");
        jsonObject.addProperty("cat",str);
        jsonObject.addProperty("page",this.pageNumber);
        try {
            RetrofitConfig.getInterface().getVideoByCategory(jsonObject).enqueue(new Callback<VideoResponseModel>() {
                @Override
                public void onFailure(Call<VideoResponseModel> call, Throwable th) {
                    th.printStackTrace();
                    MainLibraryActivity.this.progressLayout.setVisibility(View.GONE);
                }

                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            VideoResponseModel responseModel = response.body();
                            // A reply is usable only when code is the string "200" and msg is a
                            // non-empty list; otherwise only the spinner is hidden, and
                            // noDataLayout and the shown list stay unchanged.
                            if (responseModel.getCode() == null || !responseModel.getCode().equals("200") || responseModel.getMsg() == null ||responseModel.getMsg().size() == 0) {
                                MainLibraryActivity.this.progressLayout.setVisibility(View.GONE);
                            } else {
                                MainLibraryActivity.this.noDataLayout.setVisibility(View.GONE);
                                MainLibraryActivity.this.progressLayout.setVisibility(View.GONE);
                                MainLibraryActivity.this.videosRecycler.setVisibility(View.VISIBLE);
                                if (MainLibraryActivity.this.videoList != null && MainLibraryActivity.this.videoList.size() > 0) {
                                    MainLibraryActivity.this.videoList.clear();
                                } else {
                                    MainLibraryActivity.this.videoList = new ArrayList<>();
                                }

                                // a null placeholder goes before every seventh video
                                ArrayList<VideoviewModel> arrayList = new ArrayList<>();
                                // When the device reports no connection at this point, arrayList
                                // stays empty, so videoList ends up empty even though the reply
                                // had items.
                                if (NetworkUtils.isNetworkConnected(MainLibraryActivity.this.getApplicationContext())) {
                                    if (responseModel.getMsg().size()> 0) {
                                        MainLibraryActivity.this.adCounter = 0;
                                        for (int i2 = 0; i2 < responseModel.getMsg().size(); i2++) {
                                            MainLibraryActivity.this.adCounter++;
                                            // The counter resets after 7, so a null goes before
                                            // the response items at 0-based indices 6, 13, 20….
                                            // With 14 items the list is 16 long and holds all 14
                                            // videos, so the adapter must accept null rows.
                                            if (MainLibraryActivity.this.adCounter == 7) {
                                                arrayList.add(null);
                                                arrayList.add(responseModel.getMsg().get(i2));
                                                MainLibraryActivity.this.adCounter = 0;
                                            } else {
                                                arrayList.add(responseModel.getMsg().get(i2));
                                            }
                                        }
                                    }
                                }
                                MainLibraryActivity.this.videoList.addAll(arrayList);

                                MainLibraryActivity.this.videosCopy = new ArrayList<>();
                                // The cache entry is refreshed only when str is already a key, and
                                // a category missing from the map is not added; the loop stops
                                // right after the put.
                                for (Map.Entry<String, ArrayList<VideoviewModel>> entry : CategoryCache.videosByCategory.entrySet()) {
                                    if (entry.getKey().equals(str)) {
                                        MainLibraryActivity.this.videosCopy.addAll(MainLibraryActivity.this.videoList);
                                        CategoryCache.videosByCategory.put(str, MainLibraryActivity.this.videosCopy);
                                        break;
                                    }
                                }

                                // The adapter is built from the cached list for str, not from
                                // videoList; with an empty cache, no adapter or layout manager is
                                // set.
                                if (CategoryCache.videosByCategory.size() > 0) {
                                    MainLibraryActivity libraryActivity = MainLibraryActivity.this;
                                     libraryActivity.videoAdapter = new MixedVideoAdapter(MainLibraryActivity.this,  CategoryCache.videosByCategory.get(str));

                                    // Two columns, laid out vertically.
                                    MainLibraryActivity.this.gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                    MainLibraryActivity.this.gridLayoutManager.M0(0);
                                     // A new layout manager and adapter are installed on every
                                     // usable reply, replacing the previous ones.
                                     MainLibraryActivity.this.videosRecycler.setLayoutManager( MainLibraryActivity.this.gridLayoutManager);
                                     MainLibraryActivity.this.videosRecycler.setAdapter( MainLibraryActivity.this.videoAdapter);
                                }
                            }
                        } else {
                            // An HTTP error or an empty body shows the "No video found" toast.
                            MainLibraryActivity.this.progressLayout.setVisibility(View.GONE);
                            Toast.makeText(MainLibraryActivity.this, "No video found", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Any exception while handling the reply swaps the list for the no-data
                        // view.
                        MainLibraryActivity.this.progressLayout.setVisibility(View.GONE);
                        MainLibraryActivity.this.noDataLayout.setVisibility(View.VISIBLE);
                        MainLibraryActivity.this.videosRecycler.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Catches failures while building or enqueueing the call; the callbacks never run
            // then, so progressLayout stays visible.
            e.printStackTrace();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        Intent i;
        // Each case handles one view id registered in onCreate; any other id does nothing.
        switch (view.getId()) {
            case R.id.ivDrawer:
                drawerLayout.s(Gravity.START,true);
                break;
            case R.id.ivWAStatus:
                startActivity(new Intent(getApplicationContext(), WhatsAppActivity.class));
                break;
            case R.id.btnSettings:
                // Opens the system settings screen in a new task.
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.actionAlbum:
                drawerLayout.b(Gravity.START);
                 i = new Intent(MainLibraryActivity.this, AlbumActivity.class);
                startActivity(i);
                break;
            case R.id.actionFeedback:
                drawerLayout.b(Gravity.START);
                final String[] recipients = {"feedback@app.example"};
                try {
                    // versionName is read again here; on NameNotFoundException the value from
                    // onCreate is kept.
                    versionName = appContext.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String packageName = "\n PACKAGE NAME: " + getPackageName();
                String APIVersion = "\n API VERSION: " + Build.VERSION.SDK_INT;
                String deviceVersionName = "\n VERSION: " + versionName;
                String deviceName = "\n Model : " + Build.MODEL + " (" + Build.PRODUCT + ")";

                final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                // The body lists package name, API level, app version and device model with
                // product, each on its own line, for example " API VERSION: 33".
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Device Info:-\n" + packageName + "\n" + APIVersion + "\n" + deviceVersionName + "\n" + deviceName);
                try {
                    // If no mail app can take the intent, the exception is only logged; appContext
                    // is this activity, so the chooser starts from it.
                    appContext.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.actionRateUs:
                drawerLayout.b(Gravity.START);
                CategoryCache.openRateApp(this);
                break;
            case R.id.actionShare:
                drawerLayout.b(Gravity.START);

                i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                String shareString = getString(R.string.share);
                // The package name is appended straight after the share string, with no separator
                // added here.
                i.putExtra(Intent.EXTRA_TEXT, shareString + getPackageName());
                startActivity(Intent.createChooser(i, "Share App..."));
                break;
            case R.id.actionPrivacy:
                drawerLayout.b(Gravity.START);
                startActivity(new Intent(MainLibraryActivity.this, PrivacyPolicyActivity.class));
                break;
            case R.id.actionMoreApp:
                drawerLayout.b(Gravity.START);
                CategoryCache.openMoreApps(MainLibraryActivity.this,"Sample Developer");
                break;
        }
    }

    /**
     * Opens this app's store page through the market scheme; on ActivityNotFoundException it opens
     * the store's web page for the same package id instead.
     */
    public void openStoreListing() {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
        intent.addFlags(1208483840);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to drawerLayout.b while n(GravityCompat.START) is true; otherwise it opens
        // ExitActivity without calling super, so this activity is not finished here.
        if (drawerLayout.n(GravityCompat.START)) {
            drawerLayout.b(Gravity.START);
        } else {
            startActivity(new Intent(MainLibraryActivity.this, ExitActivity.class));
        }
    }
}
