/*
 * Handles completion of the splash screen's config query task. Each result item is logged as a
 * map. The item whose doc.b.f() is "app_data" is read into an FstoreModel, and its three URLs go
 * into SplashActivity statics, with the video URL also saved to preferences. With a non-empty live
 * URL, it builds the shared Retrofit client if none exists and enqueues the ads request;
 * AdsResponseCallback then drives navigation. A failed task, no matching item, a null or empty
 * live URL, or a Retrofit build error each lead to openNextScreen.
 */
package app.ui.listeners;

import android.util.Log;

import app.api.ApiClient;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.jaltenor.maker.app.lyricsmaker.MyApp;
import com.jaltenor.maker.app.lyricsmaker.activity.SplashActivity;
import com.jaltenor.maker.app.lyricsmaker.api.ApiService;
import com.jaltenor.maker.app.lyricsmaker.api.model.FstoreModel;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FirestoreConfigListener implements OnCompleteListener<d.h.e.x.t> {
    public final SplashActivity activity;
    public FirestoreConfigListener(SplashActivity a) { this.activity = a; }

    @Override
    public void onComplete(Task<d.h.e.x.t> task) {
        Log.println(Log.ASSERT, "TAG--", "=========onComplete=======");

        if (task.isSuccessful()) {
            // Only a document whose doc.b.f() equals "app_data" drives further work. If none
            // matches, the next screen opens. A second match would overwrite the fields and
            // enqueue another ads request.
            boolean found = false;
            for (d.h.e.x.s doc : task.getResult()) {
                String docId = doc.b.f();
                d.h.e.x.h_2.a_2 behavior = d.h.e.x.h_2.a_2.NONE;
                Map<String, Object> data = doc.a(behavior);
                d.h.e.x.f0.m.c(data != null, "Data in a QueryDocumentSnapshot should be non-null");
                Log.println(Log.ASSERT, "TAG--",
                        docId + " => " + data);

                if (doc.b.f().equals("app_data")) {
                    found = true;
                    Object value = doc.b(FstoreModel.class, behavior);
                    d.h.e.x.f0.m.c(value != null, "Object in a QueryDocumentSnapshot should be non-null");
                    // fModel is a static field, so the parsed model is reachable without this
                    // activity instance.
                    SplashActivity.fModel = (FstoreModel) value;

                    Log.println(Log.ASSERT, "TAG--",
                            "FstoreModel.tostring() = " +
                                    SplashActivity.fModel.toString());

                    // store the base URLs
                    SplashActivity.icon_base_url =
                            SplashActivity.fModel.getBase_url();
                    SplashActivity.base_url =
                            SplashActivity.fModel.getBase_url_live();
                    SplashActivity.video_base_url =
                            SplashActivity.fModel.getBase_url_video();
                    // The video URL is also kept in preferences under the key "url".
                    MyApp.putPrefString("url", SplashActivity.video_base_url);

                    Log.println(Log.ASSERT, "TAG--",
                            "base_url = " + SplashActivity.icon_base_url);
                    Log.println(Log.ASSERT, "TAG--",
                            "base_url_production = " + SplashActivity.base_url);
                    Log.println(Log.ASSERT, "TAG--",
                            "base_url_video = " + SplashActivity.video_base_url);

                    // now fetch ads
                    if (SplashActivity.base_url == null ||
                            SplashActivity.base_url.equals("")) {
                        activity.openNextScreen();
                    } else {
                        String pkg = activity.getPackageName();
                        // ApiClient.retrofit is static and built only once, so a later pass reuses
                        // the base URL of the first build even if base_url has changed since.
                        if (ApiClient.retrofit == null) {
                            try {
                                HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
                                // BODY level logs full request and response bodies, headers
                                // included.
                                logger.setLevel(HttpLoggingInterceptor.Level.BODY);
                                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                                TimeUnit unit = TimeUnit.SECONDS;
                                // Read and connect timeouts are 90 seconds each.
                                builder.readTimeout(90L, unit);
                                builder.connectTimeout(90L, unit);
                                builder.addInterceptor(logger);
                                OkHttpClient client = builder.build();
                                // Retrofit's baseUrl throws for a malformed URL, and the catch
                                // below handles that.
                                ApiClient.retrofit = new Retrofit.Builder()
                                        .addConverterFactory(GsonConverterFactory.create())
                                        .baseUrl(SplashActivity.base_url)
                                        .client(client)
                                        .build();
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Without Retrofit no config can be asked for, so the splash goes on.
                                activity.openNextScreen();
                                return;
                            }
                        }
                        // The service is created again on every pass through here, from whichever
                        // client exists.
                        SplashActivity.apiService =
                                ApiClient.retrofit.create(ApiService.class);
                        // The package name is the only argument to getAds.
                        SplashActivity.apiService.getAds(pkg)
                                .enqueue(new AdsResponseCallback(activity));
                    }
                }
            }
            // When a match was found, the ads callback, the empty-URL branch or the early return
            // has already handled navigation, so only the no-match case is handled here.
            if (!found) {
                activity.openNextScreen();
            }
        } else {
            // if Firestore load fails, go next
            activity.openNextScreen();
        }
    }
}
