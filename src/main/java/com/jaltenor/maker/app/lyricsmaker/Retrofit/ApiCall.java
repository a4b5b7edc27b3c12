/*
 * Declares the two POST endpoints that the app calls, each resolved against the base URL set in
 * RetrofitConfig. Both send a JSON body, ask for JSON back, and have Gson convert the reply into
 * their model type.
 */
package com.jaltenor.maker.app.lyricsmaker.Retrofit;

import com.google.gson.JsonObject;
import com.jaltenor.maker.app.lyricsmaker.model.CategoryResponseModel;
import com.jaltenor.maker.app.lyricsmaker.model.VideoResponseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiCall {

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("getallcategory.php")
    Call<CategoryResponseModel> getAllCategory(@Body JsonObject object);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("getdatacategorywise1.php")
    Call<VideoResponseModel> getVideoByCategory(@Body JsonObject object);

}
