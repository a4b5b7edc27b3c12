/*
 * VideoListActivity fills a when it is null and reuses it afterwards.
 */
package d.l.a.a;

import d.h.b.b.m1.f0.u;

/** Holds the video editor's player cache, made once by the first editor that starts. */
public class i_2 {

    public static u a;
}
