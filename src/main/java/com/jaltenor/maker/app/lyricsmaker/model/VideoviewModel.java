/*
 * Gson target for one video template; each field is filled from the JSON key in its annotation.
 * VideoListActivity streams videoLink and uses title as the template's folder and zip name.
 */
package com.jaltenor.maker.app.lyricsmaker.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoviewModel implements Serializable {
    @SerializedName("title")
    public String title;
    @SerializedName("videoThumb")
    public String videoThumb;
    @SerializedName("videoLink")
    public String videoLink;
    @SerializedName("videoZip")
    public String videoZip;

    public String getTitle() {
        return title;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public String getVideoZip() {
        return videoZip;
    }
}
