/*
 * Gson target for one category entry. SerializedName binds each field to its JSON key, so the
 * keys, not the field names, must match the incoming JSON. Serializable lets it travel in Intents.
 */
package com.jaltenor.maker.app.lyricsmaker.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryImageModel implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("category")
    public String category;
    @SerializedName("image_url")
    public String image_url;

    public String getCategory() {
        return category;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
