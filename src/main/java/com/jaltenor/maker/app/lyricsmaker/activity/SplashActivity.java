/*
 * Runs the app's launch screen. onCreate clears every stored ad key. When online, it reads the
 * "app_data" collection once from Firestore and attaches FirestoreConfigListener and
 * SplashFailureListener to the result; offline, it waits two seconds and moves on. saveAdConfig
 * copies per-network ad ids from a ResponseAds.Data into MyApp preferences, and initAdSdks and the
 * interstitial loaders read them back from there. The loaders form a chain (AdMob, then the
 * unity_, adcolony_ and inmobi_ keys) in which an empty id or a failure passes control to the next
 * step. openNextScreen picks the following activity from static flags that readFeatureFlags must
 * set first to have any effect.
 */
package com.jaltenor.maker.app.lyricsmaker.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.utils.NetworkUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.jaltenor.maker.app.lyricsmaker.MyApp;
import com.jaltenor.maker.app.lyricsmaker.R;
import com.jaltenor.maker.app.lyricsmaker.api.ApiService;
import com.jaltenor.maker.app.lyricsmaker.api.model.FstoreModel;
import com.jaltenor.maker.app.lyricsmaker.api.model.ResponseAds;

import app.ui.listeners.FirestoreConfigListener;
import app.ui.listeners.SplashFailureListener;
import app.ui.listeners.SplashInterstitialLoadCallback;
import app.ui.listeners.SplashSdkInitListener;
import app.ui.listeners.UnityAdsInitListener;

import d.a.a.j_2;
import d.a.a.v;
import d.f.a.h_2;
import d.f.a.q.g_2;
import d.h.e.i_2;
import d.h.e.x.c0.s;
import d.h.e.x.f0.d_2;
import d.h.e.x.f0.n;
import d.h.e.x.l_2;
import d.h.e.x.m;
import d.h.e.x.r;
import d.h.e.x.z.b0;
import d.h.e.x.z.g0;
import d.h.e.x.z.h0;
import d.h.e.x.z.k_2;
import d.h.e.x.z.o;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The instance fields below are per-launch state. The static ones live for the whole process and
 * are read without an instance, so they keep their values across later launches of this activity
 * in the same process.
 */
public class SplashActivity extends AppCompatActivity {
    public double current_version;
    public double soft_update_version = 0.0D;
    public double force_update_version = 0.0D;
    public double special_update_version = 0.0D;
    public String update_title;
    public String soft_title;
    public String force_title;
    public String special_title;
    public Dialog update_dialog;
    /**
     * Set to this activity in onCreate; showUpdateDialog builds its Dialog on it, so the dialog
     * can only be shown after onCreate has run.
     */
    public Context context;
    /**
     * Appended to icon_base_url to form the image address loaded into the update dialog's logo.
     */
    public String icon_name;
    public FirebaseFirestore db;
    public InterstitialAd interstitialAd;
    /**
     * Kept in a field so the load listener can call isReady and show on it; it is assigned before
     * load() starts.
     */
    public InMobiInterstitial inMobiInterstitial;
    public static String video_base_url = "";
    /**
     * Starts empty, so until something assigns it, the update dialog's image address is just
     * icon_name.
     */
    public static String icon_base_url = "";
    public static String base_url = "";
    public static List<ResponseAds.MoreApp> moreAppsList = new ArrayList<>();
    /**
     * Shared, mutable list created once per process; readFeatureFlags only reads it and treats
     * null the same as empty.
     */
    public static List<String> featureFlagList = new ArrayList<>();
    public static ApiService apiService;
    public static FstoreModel fModel;
    public static int welcomeMoreAppMax = 0;
    public static int moreAppListMax = 0;
    /**
     * These flags default to false, so with no feature flags applied, openNextScreen skips all
     * welcome screens and opens MainLibraryActivity.
     */
    public static boolean isShowMoreAppScreen = false;
    public static boolean isShowWelcome1 = false;
    public static boolean isShowWelcome2 = false;
    public static boolean isShowWelcome3 = false;
    public static boolean isShowExit = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        this.context = this;
        // Resolve the default Firestore instance of the default FirebaseApp
        i_2 firebaseApp = i_2.b();
        d.h.b.c.a_2.l(firebaseApp, "Provided FirebaseApp must not be null.");
        firebaseApp.a();
        m component = firebaseApp.g.a(m.class);
        d.h.b.c.a_2.l(component, "Firestore component is not present.");
        FirebaseFirestore firestore;
        // Lookup and insert of "(default)" run under the component's lock, so two callers cannot
        // each create and store a separate instance; the first one builds it and later ones reuse
        // the cached object.
        synchronized (component) {
            firestore = component.a.get("(default)");
            if (firestore == null) {
                firestore = FirebaseFirestore.a(component.c, component.b, component.d, component.e, "(default)",
                        component, component.f);
                component.a.put("(default)", firestore);
            }
        }
        // Stored so the online branch below can read its fields, such as store.h and store.b,
        // directly.
        this.db = firestore;
        try {
            // The literal always parses, so current_version is 1.15 after onCreate and the catch
            // never runs.
            this.current_version = Double.parseDouble("1.15");
        } catch (NumberFormatException numberFormatException) {
            numberFormatException.getMessage();
        }
        // Every ad key is blanked before any config arrives. If the fetch fails or is skipped,
        // each loader then sees "" and falls through, and initAdSdks starts no SDK, instead of
        // reusing ids from an earlier launch.
        MyApp.putPrefString("app_open", "");
        MyApp.putPrefString("interstitial", "");
        MyApp.putPrefString("interstitial_splash", "");
        MyApp.putPrefString("interstitial_welcome", "");
        MyApp.putPrefString("interstitial_exit", "");
        MyApp.putPrefString("interstitial_login", "");
        MyApp.putPrefString("interstitial_plus", "");
        MyApp.putPrefString("banner", "");
        MyApp.putPrefString("banner_90_medium", "");
        MyApp.putPrefString("banner_home", "");
        MyApp.putPrefString("banner_300x250", "");
        MyApp.putPrefString("banner_300x250_scroll", "");
        MyApp.putPrefString("banner_300x250_home", "");
        MyApp.putPrefString("banner_300x250_welcome", "");
        MyApp.putPrefString("banner_300x250_exit", "");
        MyApp.putPrefString("banner_inline_adaptive", "");
        MyApp.putPrefString("banner_inline_adaptive_home", "");
        MyApp.putPrefString("banner_inline_adaptive_scroll", "");
        MyApp.putPrefString("native_ads", "");
        MyApp.putPrefString("native_medium", "");
        MyApp.putPrefString("native_home", "");
        MyApp.putPrefString("native_menu", "");
        MyApp.putPrefString("native_small", "");
        MyApp.putPrefString("native_small_home", "");
        MyApp.putPrefString("native_small_scroll", "");
        MyApp.putPrefString("native_popup", "");
        MyApp.putPrefString("native_scroll", "");
        MyApp.putPrefString("native_welcome", "");
        MyApp.putPrefString("native_welcome_scroll", "");
        MyApp.putPrefString("native_exit", "");
        MyApp.putPrefString("native_banner", "");
        MyApp.putPrefString("native_banner_home", "");
        MyApp.putPrefString("reward_common", "");
        MyApp.putPrefString("reward_templates", "");
        MyApp.putPrefString("reward_remove_tag", "");
        MyApp.putPrefString("reward_interstitial_common", "");
        MyApp.putPrefString("reward_interstitial_templates", "");
        MyApp.putPrefString("reward_interstitial_remove_tag", "");
        MyApp.putPrefString("applovin_banner", "");
        MyApp.putPrefString("applovin_banner_300x250", "");
        MyApp.putPrefString("applovin_native", "");
        MyApp.putPrefString("applovin_interstitial", "");
        MyApp.putPrefString("applovin_reward", "");
        MyApp.putPrefString("unity_banner", "");
        MyApp.putPrefString("unity_banner_300x250", "");
        MyApp.putPrefString("unity_interstitial", "");
        MyApp.putPrefString("unity_reward_social", "");
        MyApp.putPrefString("unity_app_id", "");
        MyApp.putPrefString("adcolony_banner", "");
        MyApp.putPrefString("adcolony_banner_300x250", "");
        MyApp.putPrefString("adcolony_interstitial", "");
        MyApp.putPrefString("adcolony_reward", "");
        MyApp.putPrefString("adcolony_app_id", "");
        MyApp.putPrefString("inmobi_app_id", "");
        MyApp.putPrefString("inmobi_banner", "");
        MyApp.putPrefString("inmobi_banner_300x250", "");
        MyApp.putPrefString("inmobi_native", "");
        MyApp.putPrefString("inmobi_interstitial", "");
        MyApp.putPrefString("inmobi_reward", "");
        // Only the online path queries Firestore; the offline path never touches the ad keys
        // again, so they stay "".
        if (NetworkUtils.isNetworkAvailable(this)) {
            FirebaseFirestore store = this.db;
            d.h.b.c.a_2.l("app_data", "Provided collection path must not be null.");
            // Lazily create the Firestore client
            if (store.h == null) {
                // store.h is checked once outside and once inside the lock on store.b, so
                // concurrent callers create it only once and later calls skip the lock entirely.
                synchronized (store.b) {
                    if (store.h == null) {
                        l_2 settings = store.g;
                        o datastore = new o(store.b, store.c, settings.a, settings.b);
                        store.h = new d.h.e.x.z.u(store.a, datastore, settings, store.d_4, store.e, store.f,
                                store.i);
                    }
                }
            }
            // One-shot read of the "app_data" collection
            r collection = new d.h.e.x.e_2(s.m("app_data"), store);
            collection.a();
            // Two completion sources. The config listeners hang on resultSource's task, while
            // registrationSource is resolved a few lines below with the registration object built
            // from the client and both listeners.
            TaskCompletionSource resultSource = new TaskCompletionSource<>();
            TaskCompletionSource registrationSource = new TaskCompletionSource<>();
            // All three option flags are turned on before the options are handed to the query
            // listener h0 together with the core query.
            d.h.e.x.z.r.a_2 listenOptions = new d.h.e.x.z.r.a_2();
            listenOptions.a = true;
            listenOptions.b = true;
            listenOptions.c = true;
            Executor executor = d.h.e.x.f0.r.b;
            d.h.e.x.b_2 snapshotListener = new d.h.e.x.b_2(resultSource, registrationSource, 1);
            collection.a();
            d.h.e.x.c_2 eventListener = new d.h.e.x.c_2(collection, snapshotListener);
            k_2 asyncListener = new k_2<>(executor, eventListener);
            d.h.e.x.z.u client = collection.b_4.h;
            g0 coreQuery = collection.a;
            synchronized (client.d_4.a) {}
            h0 queryListener = new h0(coreQuery, listenOptions, asyncListener);
            n asyncQueue = client.d_4;
            d.h.e.x.z.c_2 listenTask = new d.h.e.x.z.c_2(client, queryListener);
            asyncQueue.a(new d_2(listenTask));
            registrationSource.setResult(new b0(collection.b_4.h, queryListener, asyncListener));
            // Both listeners go on resultSource's task, not registrationSource's, so they run when
            // the result source completes. The registration source is already resolved by this
            // point.
            resultSource.getTask().addOnCompleteListener(new FirestoreConfigListener(this))
                    .addOnFailureListener(new SplashFailureListener(this));
        } else {
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    SplashActivity.this.openNextScreen();
                }
            }, 2000L);
        }
    }

    // Fallback chain: AdMob -> Unity -> AdColony -> InMobi -> next screen
    public void loadAdMobInterstitial() {
        // interstitial_splash holds "" after onCreate's reset until saveAdConfig stores an AdMob
        // id, so without config this step falls through to the Unity step.
        String adUnitId = MyApp.getPrefString("interstitial_splash");

        if (adUnitId != null && !adUnitId.equals("")) {
            // The return skips the Unity step. From here, what follows the load is decided by
            // SplashInterstitialLoadCallback.
            InterstitialAd.load(this, adUnitId, new AdRequest.Builder().build(),
                    new SplashInterstitialLoadCallback(this));
            return;
        }
        loadUnityInterstitial(MyApp.getPrefString("unity_interstitial"));
    }

    /**
     * Loads the placement and shows it as soon as it loads. A load failure and a show failure both
     * move on to the adcolony_interstitial step, while a finished show opens the next screen.
     */
    public void loadUnityInterstitial(String placementId) {
        if (placementId != null && !placementId.equals("")) {
            IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String loadedPlacementId) {
                    // Shows the placement id reported by the load callback, using default
                    // UnityAdsShowOptions and this activity as host.
                    UnityAds.show(SplashActivity.this, loadedPlacementId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowClick(String clickedPlacementId) {}

                        @Override
                        public void onUnityAdsShowComplete(String completedPlacementId, UnityAds.UnityAdsShowCompletionState state) {
                            // Runs whatever the completion state, so a skipped ad advances exactly
                            // like a fully watched one.
                            SplashActivity.this.openNextScreen();
                        }

                        @Override
                        public void onUnityAdsShowFailure(String failedPlacementId, UnityAds.UnityAdsShowError error, String message) {
                            SplashActivity.this.loadAdColonyInterstitial(MyApp.getPrefString("adcolony_interstitial"));
                        }

                        @Override
                        public void onUnityAdsShowStart(String startedPlacementId) {}
                    });
                }

                @Override
                public void onUnityAdsFailedToLoad(String failedPlacementId, UnityAds.UnityAdsLoadError error, String message) {
                    SplashActivity.this.loadAdColonyInterstitial(MyApp.getPrefString("adcolony_interstitial"));
                }
            };
            // Loading is asynchronous. The return keeps the empty-id fallback below from also
            // starting the next step.
            UnityAds.load(placementId, loadListener);
            return;
        }

        loadAdColonyInterstitial(MyApp.getPrefString("adcolony_interstitial"));
    }

    /**
     * Requests an interstitial for zoneId through d.a.a.b_2.m with this listener and a new
     * d.a.a.e_2. Callback i hands off to the InMobi step, callback h installs a second listener
     * and then calls f(), and callback d does nothing.
     */
    public void loadAdColonyInterstitial(String zoneId) {
        if (zoneId != null && !zoneId.equals("")) {
            d.a.a.b_2.m(zoneId, new d.a.a.r() {
                @Override
                public void d(d.a.a.n interstitial) {
                }

                @Override
                public void h(d.a.a.n interstitial) {
                    // The replacement listener's c opens the next screen. It is attached before
                    // f() is called, so it is already in place for anything f() sets off.
                    interstitial.a = new d.a.a.r() {
                        @Override
                        public void c(d.a.a.n closedInterstitial) {
                            SplashActivity.this.openNextScreen();
                        }

                        @Override
                        public void h(d.a.a.n filledInterstitial) {
                        }
                    };
                    interstitial.f();
                }

                @Override
                public void i(v zone) {
                    zone.toString();
                    SplashActivity splashActivity = SplashActivity.this;
                    // Only the i callback reaches the InMobi step; an empty or null zone id
                    // reaches it directly through the else branch.
                    splashActivity.loadInMobiInterstitial(MyApp.getPrefString("inmobi_interstitial"));
                }
            }, new d.a.a.e_2());
        } else {
            loadInMobiInterstitial(MyApp.getPrefString("inmobi_interstitial"));
        }
    }

    /**
     * Final step of the chain. The id is parsed as a long, so a non-numeric or out-of-range value
     * throws NumberFormatException before any request, e.g. "12345" becomes 12345L.
     */
    public final void loadInMobiInterstitial(String placementIdText) {
        if (placementIdText != null && !placementIdText.equals("")) {
            long placementId = Long.parseLong(placementIdText);
            // Four callbacks go straight to openNextScreen: dismissed, display failed, fetch
            // successful and load failed. Load succeeded shows the ad if it is ready and otherwise
            // also opens the next screen.
            InterstitialAdEventListener interstitialAdEventListener = new InterstitialAdEventListener() {
                @Override
                public void onAdClicked(InMobiInterstitial interstitial, Map<Object, Object> params) {
                    // Result is discarded; a null params map would throw here.
                    params.size();
                }

                @Override
                public void onAdDismissed(InMobiInterstitial interstitial) {
                    SplashActivity.this.openNextScreen();
                }

                @Override
                public void onAdDisplayFailed(InMobiInterstitial interstitial) {
                    SplashActivity.this.openNextScreen();
                }

                @Override
                public void onAdDisplayed(InMobiInterstitial interstitial, AdMetaInfo adMetaInfo) {
                }

                @Override
                public void onAdFetchSuccessful(InMobiInterstitial interstitial, AdMetaInfo adMetaInfo) {
                    adMetaInfo.getBid();
                    SplashActivity.this.openNextScreen();
                }

                @Override
                public void onAdLoadFailed(InMobiInterstitial interstitial, InMobiAdRequestStatus status) {
                    status.getMessage();
                    SplashActivity.this.openNextScreen();
                }

                @Override
                public void onAdLoadSucceeded(InMobiInterstitial interstitial, AdMetaInfo adMetaInfo) {
                    adMetaInfo.getBid();
                    // Reads the field rather than the interstitial parameter; this works because
                    // the field is assigned before load() is called.
                    if (SplashActivity.this.inMobiInterstitial.isReady()) {
                        SplashActivity.this.inMobiInterstitial.show();
                        // Returning here leaves navigation to onAdDismissed or onAdDisplayFailed
                        // once the shown ad ends.
                        return;
                    }
                    SplashActivity.this.openNextScreen();
                }

                @Override
                public void onAdWillDisplay(InMobiInterstitial interstitial) {
                }

                @Override
                public void onRewardsUnlocked(InMobiInterstitial interstitial, Map<Object, Object> rewards) {
                }

                @Override
                public void onUserLeftApplication(InMobiInterstitial interstitial) {
                }
            };
            this.inMobiInterstitial = new InMobiInterstitial(this, placementId, interstitialAdEventListener);
            this.inMobiInterstitial.load();
            return;
        }
        // With no inmobi_interstitial id, the chain ends and the splash moves on directly.
        openNextScreen();
    }

    /**
     * Only ever sets flags to true. A flag absent from the list keeps its current value, so flags
     * turned on earlier in the same process stay on. Example: ["is_show_welcome3"] sets
     * isShowWelcome3 and leaves the other four untouched.
     */
    public void readFeatureFlags() {
        if (featureFlagList != null && featureFlagList.size() > 0) {
            // Matching is exact and case-sensitive, so "Is_Show_Welcome1" would enable nothing.
            boolean enabled = featureFlagList.contains("is_show_more_app_screen");
            if (enabled)
                isShowMoreAppScreen = true;
            enabled = featureFlagList.contains("is_show_welcome1");
            if (enabled)
                isShowWelcome1 = true;
            enabled = featureFlagList.contains("is_show_welcome2");
            if (enabled)
                isShowWelcome2 = true;
            enabled = featureFlagList.contains("is_show_welcome3");
            if (enabled)
                isShowWelcome3 = true;
            enabled = featureFlagList.contains("is_show_exit");
            if (enabled)
                isShowExit = true;
        }
    }

    /**
     * Takes the first set flag in the order welcome1, welcome2, welcome3, else
     * MainLibraryActivity. Each flag opens the activity one index lower, e.g. isShowWelcome2 opens
     * Welcome1Activity. Two set flags still open only the first match.
     */
    public final void openNextScreen() {
        if (isShowWelcome1) {
            Intent intent = new Intent(this, WelcomeActivity.class);
            // FLAG_ACTIVITY_NO_USER_ACTION keeps onUserLeaveHint from being called on this
            // activity while it is paused by the launch.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivity(intent);
            // finish() removes the splash from the back stack, so Back from the next screen does
            // not return here.
            finish();
        } else if (isShowWelcome2) {
            Intent intent = new Intent(this, Welcome1Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivity(intent);
            finish();
        } else if (isShowWelcome3) {
            Intent intent = new Intent(this, Welcome2Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, MainLibraryActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Static and given the activity explicitly. Each SDK starts only when its app id pref is
     * non-empty, so calling this before saveAdConfig has stored ids starts none, since onCreate
     * blanks all three ids.
     */
    public static void initAdSdks(SplashActivity splashActivity) {
        String appId = MyApp.getPrefString("adcolony_app_id");
        if (appId != null && !appId.equals("")) {
            d.a.a.b_2.f(splashActivity, new j_2(), appId);
            // Logged at ASSERT, the highest Log priority, right after the configure call.
            Log.println(Log.ASSERT, "TAG--",
                    "*****************************\n AdColony.configure\n*******************************");
        }
        appId = MyApp.getPrefString("unity_app_id");
        if (appId != null && !appId.equals(""))
            UnityAds.initialize(splashActivity, appId, false, new UnityAdsInitListener(splashActivity));
        appId = MyApp.getPrefString("inmobi_app_id");
        if (appId != null && !appId.equals("")) {
            // The log level is set before init so the SDK's own startup messages are included.
            InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
            // The consent object marks consent as available and sets "gdpr" to "0". With these
            // literal keys and values the catch does not run.
            JSONObject consentObject = new JSONObject();
            try {
                consentObject.put("gdpr_consent_available", true);
                consentObject.put("gdpr", "0");
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
            InMobiSdk.init(splashActivity, appId, consentObject, new SplashSdkInitListener(splashActivity));
        }
    }

    /**
     * Builds a non-cancelable update prompt whose buttons depend on updateType. "force", in any
     * letter case, gets the updateNow and exit labels; any other value gets update and notNow.
     * updateType must be non-null.
     */
    public void showUpdateDialog(String message, String updateType) {
        this.update_dialog = new Dialog(this.context);
        // The no-title feature must be requested before setContentView, or the
        // framework throws.
        this.update_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Non-cancelable, so Back and outside touches do nothing; only the two buttons close it.
        this.update_dialog.setCancelable(false);

        this.update_dialog.setContentView(R.layout.layout_app_update);
        // Window sizing is applied after setContentView, so the dialog spans the full width and
        // wraps its height.
        this.update_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView titleText = this.update_dialog.findViewById(R.id.tvTitle);
        // String concatenation turns a null update_title into the visible text "null".
        titleText.setText("" + this.update_title);

        TextView messageText = this.update_dialog.findViewById(R.id.tvMsg);
        messageText.setText(message);

        ImageView imgAppIcon = this.update_dialog.findViewById(R.id.iv_logo);
        // Loads icon_base_url + icon_name into the logo, with R.drawable.app_icon passed to
        // h(...). For example, base "icons/" and name "lyrics.png" request "icons/lyrics.png".
        d.f.a.i_2 requestManager = d.f.a.b_2.b(this).h.d(this);
        ((h_2) new h_2<>(requestManager.b_4, requestManager, Bitmap.class, requestManager.c)
                .a(d.f.a.i_2.a)
                .z(icon_base_url + this.icon_name)
                .h(R.drawable.app_icon))
                .a(new g_2().o(d.f.a.m.x.c.l_2.c, new d.f.a.m.x.c.i_2()))
                .y(imgAppIcon);

        TextView noButton = this.update_dialog.findViewById(R.id.tvNo);
        TextView yesButton = this.update_dialog.findViewById(R.id.tvYes);
        // Compared ignoring case, so "FORCE" and "Force" take the forced branch too.
        if (updateType.equalsIgnoreCase("force")) {
            yesButton.setText(R.string.updateNow);
            noButton.setText(R.string.exit);
        } else {
            yesButton.setText(R.string.update);
            noButton.setText(R.string.notNow);
        }
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SplashActivity.this.update_dialog.dismiss();
                // updateType is captured from the method argument, so the action always matches
                // the labels chosen above.
                if (updateType.equalsIgnoreCase("force")) {
                    // finishAffinity closes this task's activities, then System.exit(0) ends the
                    // process, so nothing queued after this handler runs.
                    SplashActivity.this.finishAffinity();
                    System.exit(0);
                } else {
                    SplashActivity.this.update_dialog.dismiss();
                    // Declining a non-forced update resumes the normal launch through the
                    // interstitial chain, starting at the AdMob step.
                    SplashActivity.this.loadAdMobInterstitial();
                }
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SplashActivity.this.update_dialog.dismiss();
                final String app_name = SplashActivity.this.getPackageName();
                try {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("market://details?id=");
                    stringBuilder.append(app_name);
                    SplashActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(stringBuilder.toString())));
                } catch (ActivityNotFoundException activityNotFoundException) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("https://play.google.com/store/apps/details?id=");
                    stringBuilder.append(app_name);
                    SplashActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(stringBuilder.toString())));
                }

                // Reached for both update types after the store page was requested, so accepting
                // any update ends the app.
                SplashActivity.this.finishAffinity();
                System.exit(0);
            }
        });

        // A transparent window background lets the layout draw its own edges instead of the
        // default dialog frame.
        this.update_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.update_dialog.show();
    }

    /**
     * Copies each network block's ids into MyApp preferences. A null block leaves its keys
     * untouched, which after onCreate means "". The AdMob block writes unprefixed keys, and the
     * other four write prefixed ones read later by initAdSdks and the loaders.
     */
    public static void saveAdConfig(ResponseAds.Data data) {
        // The result is discarded, but the call still requires data.getApp() and its more-app list
        // to be non-null, or a NullPointerException escapes before any key is written.
        data.getApp().getMoreApp().size();

        // With no ads object at all, no key is written and every ad key keeps its current value.
        if (data.getAds() != null) {
            if (data.getAds().getAdmobModel() != null) {
                ResponseAds.AdsDataModel adsDataModel = data.getAds().getAdmobModel();
                MyApp.putPrefString("interstitial", adsDataModel.getInterstitial());
                // This is the id loadAdMobInterstitial checks first; a null or empty value sends
                // the splash to the Unity step.
                MyApp.putPrefString("interstitial_splash", adsDataModel.getInterstitialSplash());
                MyApp.putPrefString("interstitial_exit", adsDataModel.getInterstitialExit());
                MyApp.putPrefString("interstitial_welcome", adsDataModel.getInterstitialWelcome());
                MyApp.putPrefString("interstitial_login", adsDataModel.getInterstitialLogin());
                MyApp.putPrefString("interstitial_plus", adsDataModel.getInterstitialPlus());
                MyApp.putPrefString("native_ads", adsDataModel.getNativeAds());
                MyApp.putPrefString("native_medium", adsDataModel.getNativeMedium());
                MyApp.putPrefString("native_home", adsDataModel.getNativeHome());
                MyApp.putPrefString("native_welcome", adsDataModel.getNativeWelcome());
                MyApp.putPrefString("native_exit", adsDataModel.getNativeExit());
                MyApp.putPrefString("native_popup", adsDataModel.getNativePopup());
                MyApp.putPrefString("native_scroll", adsDataModel.getNativeScroll());
                MyApp.putPrefString("native_welcome_scroll", adsDataModel.getNativeWelcomeScroll());
                MyApp.putPrefString("native_menu", adsDataModel.getNativeMenu());
                MyApp.putPrefString("native_small", adsDataModel.getNativeSmall());
                MyApp.putPrefString("native_small_home", adsDataModel.getNativeSmallHome());
                MyApp.putPrefString("native_small_scroll", adsDataModel.getNativeSmallScroll());
                MyApp.putPrefString("native_banner", adsDataModel.getNativeBanner());
                MyApp.putPrefString("native_banner_home", adsDataModel.getNativeBannerHome());
                MyApp.putPrefString("banner", adsDataModel.getBanner());
                MyApp.putPrefString("banner_90_medium", adsDataModel.getBanner90Medium());
                MyApp.putPrefString("banner_300x250", adsDataModel.getBanner300x250());
                MyApp.putPrefString("banner_300x250_scroll", adsDataModel.getBanner300x250Scroll());
                MyApp.putPrefString("banner_300x250_home", adsDataModel.getBanner300x250Home());
                MyApp.putPrefString("banner_300x250_welcome", adsDataModel.getBanner300x250Welcome());
                MyApp.putPrefString("banner_300x250_exit", adsDataModel.getBanner300x250Exit());
                MyApp.putPrefString("banner_home", adsDataModel.getBannerHome());
                MyApp.putPrefString("banner_inline_adaptive", adsDataModel.getBannerInlineAdaptive());
                MyApp.putPrefString("banner_inline_adaptive_home", adsDataModel.getBannerInlineAdaptiveHome());
                MyApp.putPrefString("banner_inline_adaptive_scroll", adsDataModel.getBannerInlineAdaptiveScroll());
                MyApp.putPrefString("app_open", adsDataModel.getAppOpen());
                MyApp.putPrefString("reward_remove_tag", adsDataModel.getRewardRemoveTag());
                MyApp.putPrefString("reward_interstitial_remove_tag", adsDataModel.getRewardInterstitialRemoveTag());
                MyApp.putPrefString("reward_templates", adsDataModel.getRewardTemplates());
                MyApp.putPrefString("reward_interstitial_templates", adsDataModel.getRewardInterstitialTemplates());
                MyApp.putPrefString("reward_common", adsDataModel.getReward());
                MyApp.putPrefString("reward_interstitial_common", adsDataModel.getRewardInterstitial());
            }
            if (data.getAds().getAppLovinModel() != null) {
                ResponseAds.AdsDataModel adsDataModel = data.getAds().getAppLovinModel();
                MyApp.putPrefString("applovin_banner", adsDataModel.getBanner());
                MyApp.putPrefString("applovin_banner_300x250", adsDataModel.getBanner300x250());
                MyApp.putPrefString("applovin_native", adsDataModel.getNativeAds());
                MyApp.putPrefString("applovin_interstitial", adsDataModel.getInterstitial());
                MyApp.putPrefString("applovin_reward", adsDataModel.getReward());
            }
            if (data.getAds().getUnityModel() != null) {
                ResponseAds.AdsDataModel adsDataModel = data.getAds().getUnityModel();
                MyApp.putPrefString("unity_banner", adsDataModel.getBanner());
                MyApp.putPrefString("unity_banner_300x250", adsDataModel.getBanner300x250());
                // loadAdMobInterstitial passes unity_interstitial to loadUnityInterstitial when no
                // AdMob splash id is stored.
                MyApp.putPrefString("unity_interstitial", adsDataModel.getInterstitial());
                MyApp.putPrefString("unity_reward_social", adsDataModel.getReward());
                // initAdSdks starts Unity only when this id is non-empty.
                MyApp.putPrefString("unity_app_id", adsDataModel.getAppId());
            }
            if (data.getAds().getAdColonyModel() != null) {
                ResponseAds.AdsDataModel adsDataModel = data.getAds().getAdColonyModel();
                MyApp.putPrefString("adcolony_banner", adsDataModel.getBanner());
                MyApp.putPrefString("adcolony_banner_300x250", adsDataModel.getBanner300x250());
                // Read by the Unity step's failure paths and passed as the zone id to
                // loadAdColonyInterstitial.
                MyApp.putPrefString("adcolony_interstitial", adsDataModel.getInterstitial());
                MyApp.putPrefString("adcolony_reward", adsDataModel.getReward());
                MyApp.putPrefString("adcolony_app_id", adsDataModel.getAppId());
            }
            if (data.getAds().getInMobiModel() != null) {
                ResponseAds.AdsDataModel adsDataModel = data.getAds().getInMobiModel();
                MyApp.putPrefString("inmobi_app_id", adsDataModel.getAppId());
                MyApp.putPrefString("inmobi_banner", adsDataModel.getBanner());
                MyApp.putPrefString("inmobi_banner_300x250", adsDataModel.getBanner300x250());
                MyApp.putPrefString("inmobi_native", adsDataModel.getNativeAds());
                // Must be a decimal long, since loadInMobiInterstitial parses it with
                // Long.parseLong.
                MyApp.putPrefString("inmobi_interstitial", adsDataModel.getInterstitial());
                MyApp.putPrefString("inmobi_reward", adsDataModel.getReward());
            }
        }
        MyApp.getPrefString("interstitial");
        MyApp.getPrefString("interstitial_splash");
        MyApp.getPrefString("interstitial_welcome");
        MyApp.getPrefString("interstitial_exit");
        MyApp.getPrefString("interstitial_login");
        MyApp.getPrefString("interstitial_plus");
        MyApp.getPrefString("native_ads");
        MyApp.getPrefString("native_medium");
        MyApp.getPrefString("native_banner");
        MyApp.getPrefString("native_banner_home");
        MyApp.getPrefString("native_home");
        MyApp.getPrefString("native_welcome");
        MyApp.getPrefString("native_exit");
        MyApp.getPrefString("native_popup");
        MyApp.getPrefString("native_scroll");
        MyApp.getPrefString("native_welcome_scroll");
        MyApp.getPrefString("native_menu");
        MyApp.getPrefString("native_small");
        MyApp.getPrefString("native_small_home");
        MyApp.getPrefString("native_small_scroll");
        MyApp.getPrefString("banner");
        MyApp.getPrefString("banner_90_medium");
        MyApp.getPrefString("banner_home");

        MyApp.getPrefString("banner_300x250");
        MyApp.getPrefString("banner_300x250_scroll");
        MyApp.getPrefString("banner_300x250_home");
        MyApp.getPrefString("banner_300x250_welcome");
        MyApp.getPrefString("banner_300x250_exit");
        MyApp.getPrefString("banner_inline_adaptive");
        MyApp.getPrefString("banner_inline_adaptive_home");
        MyApp.getPrefString("banner_inline_adaptive_scroll");
        MyApp.getPrefString("app_open");
        MyApp.getPrefString("reward_remove_tag");
        MyApp.getPrefString("reward_interstitial_remove_tag");
        MyApp.getPrefString("reward_templates");
        MyApp.getPrefString("reward_interstitial_templates");
        MyApp.getPrefString("reward_common");
        MyApp.getPrefString("reward_interstitial_common");
        MyApp.getPrefString("applovin_interstitial");
        MyApp.getPrefString("applovin_banner");
        MyApp.getPrefString("applovin_banner_300x250");
        MyApp.getPrefString("applovin_native");
        MyApp.getPrefString("applovin_reward");
        MyApp.getPrefString("unity_interstitial");
        MyApp.getPrefString("unity_banner");
        MyApp.getPrefString("unity_reward_social");
        MyApp.getPrefString("unity_app_id");
        MyApp.getPrefString("adcolony_interstitial");
        MyApp.getPrefString("adcolony_banner");
        MyApp.getPrefString("adcolony_banner_300x250");
        MyApp.getPrefString("adcolony_reward");
        MyApp.getPrefString("adcolony_app_id");
        MyApp.getPrefString("inmobi_app_id");
        MyApp.getPrefString("inmobi_interstitial");
        MyApp.getPrefString("inmobi_banner");
        MyApp.getPrefString("inmobi_banner_300x250");
        MyApp.getPrefString("inmobi_native");
        MyApp.getPrefString("inmobi_reward");
    }
}
