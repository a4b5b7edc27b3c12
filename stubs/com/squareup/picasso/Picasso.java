// Stand-in for Picasso (not served with its dependencies): the load is done by the Glide
// stand-in's request (d.f.a.h_2).
package com.squareup.picasso;

public class Picasso {

    private static final Picasso INSTANCE = new Picasso();

    public static Picasso get() {
        return INSTANCE;
    }

    public RequestCreator load(String path) {
        return new RequestCreator(path);
    }
}
