package com.jaltenor.maker.app.lyricsmaker.Retrofit;

import com.jaltenor.maker.app.lyricsmaker.MyApp;

import i.e0;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitConfig {

    public static Retrofit retrofit;

    /**
     * Builds a new client and Retrofit on every call and overwrites the static field. The "url"
     * preference must be set and end in "/", or baseUrl throws.
     */
    public static ApiCall getInterface() {
        e0.a_2 httpClient = new e0.a_2();
        httpClient.b(60, TimeUnit.SECONDS);
        httpClient.a(60, TimeUnit.SECONDS);
        retrofit = new Retrofit.Builder()
                .baseUrl(MyApp.getPrefString("url"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(new e0(httpClient))
                .build();

        return retrofit.create(ApiCall.class);
    }
}
