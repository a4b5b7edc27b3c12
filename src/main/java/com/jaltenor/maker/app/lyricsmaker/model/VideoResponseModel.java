/*
 * Gson fills the public code and msg fields from the JSON keys of the same names, and the getters
 * and setters simply expose those fields.
 */
package com.jaltenor.maker.app.lyricsmaker.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoResponseModel implements Serializable {

    @SerializedName("code")
    public String code;

    /**
     * Gson leaves this null when the key is absent, and Java serialization of the reply also needs
     * each VideoviewModel to be Serializable.
     */
    @SerializedName("msg")
    public ArrayList<VideoviewModel> msg;

    public String getCode() {
        return code;
    }

    public ArrayList<VideoviewModel> getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(ArrayList<VideoviewModel> msg) {
        this.msg = msg;
    }
}
