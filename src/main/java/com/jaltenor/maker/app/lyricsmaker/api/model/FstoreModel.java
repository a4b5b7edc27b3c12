/*
 * Holds four URL strings as a Serializable bean with public fields and matching getters and
 * setters. Being Serializable, it can be placed in a Bundle or Intent extra. toString prints all
 * four values in quotes, and a null field appears as the text null.
 */
package com.jaltenor.maker.app.lyricsmaker.api.model;

import java.io.Serializable;

public class FstoreModel implements Serializable {

    /**
     * These fields are public and mutable, so the setters are not the only way values change.
     */
    public String base_url;
    public String base_url_live;
    public String base_url_test;
    public String base_url_video;

    public String getBase_url() {
        return base_url;
    }

    public String getBase_url_live() {
        return base_url_live;
    }

    public String getBase_url_test() {
        return base_url_test;
    }

    public String getBase_url_video() {
        return base_url_video;
    }

    public void setBase_url(String base_url) {
        this.base_url = base_url;
    }

    public void setBase_url_live(String base_url_live) {
        this.base_url_live = base_url_live;
    }

    public void setBase_url_test(String base_url_test) {
        this.base_url_test = base_url_test;
    }

    public void setBase_url_video(String base_url_video) {
        this.base_url_video = base_url_video;
    }

    @Override
    public String toString() {
        return "FstoreModel{" +
                "base_url='" + base_url + '\'' +
                ", base_url_live='" + base_url_live + '\'' +
                ", base_url_test='" + base_url_test + '\'' +
                ", base_url_video='" + base_url_video + '\'' +
                '}';
    }
}
