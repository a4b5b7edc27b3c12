// Stand-in for Play's in-app review ReviewInfo (not served): an opaque token for one review flow.
package com.google.android.play.core.review;

public class ReviewInfo {
}
