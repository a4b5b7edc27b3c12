/*
 * Declares a Retrofit GET whose relative path is only the given package name, returning
 * ResponseAds.
 */
package com.jaltenor.maker.app.lyricsmaker.api;

import com.jaltenor.maker.app.lyricsmaker.api.model.ResponseAds;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiService {
    @GET("{packageName}")
    Call<ResponseAds> getAds(@Path("packageName") String packageName);
}
