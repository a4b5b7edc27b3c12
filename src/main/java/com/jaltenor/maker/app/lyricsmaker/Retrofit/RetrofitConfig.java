/*
 * Builds a new Retrofit client and a new ApiCall proxy on every call to getInterface, using the
 * base URL stored under "url" in MyApp's preferences.
 */
package com.jaltenor.maker.app.lyricsmaker.Retrofit;

import com.jaltenor.maker.app.lyricsmaker.MyApp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitConfig {

    public static Retrofit retrofit;

    /**
     * Read and connect timeouts are 60 seconds each. The static retrofit field is replaced on each
     * call. If "url" was never stored, getPrefString returns null and baseUrl throws.
     */
    public static ApiCall getInterface() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.readTimeout(60, TimeUnit.SECONDS);
        httpClient.connectTimeout(60, TimeUnit.SECONDS);
        retrofit = new Retrofit.Builder()
                .baseUrl(MyApp.getPrefString("url"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        return retrofit.create(ApiCall.class);
    }
}
