/*
 * Gson fills the public code and msg fields from the JSON keys of the same names, and the getters
 * and setters simply expose those fields.
 */
package com.jaltenor.maker.app.lyricsmaker.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryResponseModel implements Serializable {
    @SerializedName("code")
    public String code;
    /**
     * Gson leaves this null when the key is absent, and Java serialization of the reply also needs
     * each CategoryImageModel to be Serializable.
     */
    @SerializedName("msg")
    public ArrayList<CategoryImageModel> msg;

    public String getCode() {
        return code;
    }

    public ArrayList<CategoryImageModel> getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(ArrayList<CategoryImageModel> msg) {
        this.msg = msg;
    }
}
