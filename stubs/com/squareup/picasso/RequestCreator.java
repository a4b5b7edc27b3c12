// Stand-in for Picasso's RequestCreator: hands on to the Glide stand-in's request (d.f.a.h_2),
// which loads a URL off the main thread or a file path at once.
package com.squareup.picasso;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import d.f.a.h_2;

public class RequestCreator {

    private final h_2<Drawable> request;

    RequestCreator(String path) {
        request = new h_2<>(null, null, Drawable.class, null);
        request.z(path);
    }

    public RequestCreator placeholder(int placeholderResId) {
        request.h(placeholderResId);
        return this;
    }

    public void into(ImageView target) {
        request.y(target);
    }
}
