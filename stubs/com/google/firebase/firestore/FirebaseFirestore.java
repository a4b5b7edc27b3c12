// Stand-in for Firestore's FirebaseFirestore, part of a small working replacement that serves
// collection documents from a JSON file (see d.h.e.x.z.o). No traffic.
package com.google.firebase.firestore;

import android.content.Context;

import d.h.e.i_2;
import d.h.e.x.f0.n;
import d.h.e.x.l_2;
import d.h.e.x.m;
import d.h.e.x.z.u;

public class FirebaseFirestore {
    public final Context a;
    public final String b;
    public final i_2 c;
    public final n d_4;
    /** Credentials, app-check and metadata providers: none here. */
    public final Object e;
    public final Object f;
    public final Object i;
    public final l_2 g = new l_2();
    /** The client, created by the caller on first use. */
    public u h;

    private FirebaseFirestore(Context context, String databaseId, i_2 app, Object credentials,
                              Object appCheck, Object metadata) {
        this.a = context;
        this.b = databaseId;
        this.c = app;
        this.d_4 = new n();
        this.e = credentials;
        this.f = appCheck;
        this.i = metadata;
    }

    public static FirebaseFirestore a(Context context, i_2 app, Object credentials, Object appCheck,
                                      String databaseId, m component, Object metadata) {
        return new FirebaseFirestore(context, databaseId, app, credentials, appCheck, metadata);
    }
}
