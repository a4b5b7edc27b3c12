/*
 * Plays a finished video whose path arrives in the "videourl" intent extra, and offers ways to
 * share it or to return to the library. onCreate binds the views, asks the review manager for a
 * review flow, starts playback and registers this activity as the click listener for every button.
 * onClick then routes each tap by view id. The same videoPath string feeds the VideoView and,
 * wrapped by FileProvider, each share intent, so sharing only works when it is a real file path
 * under the provider's configured roots. onPause and onResume pause and restart playback, and
 * onResume also places a banner ad.
 */
package com.jaltenor.maker.app.lyricsmaker.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.jaltenor.maker.app.lyricsmaker.R;

import d.h.b.d.a.f.f_2;

import app.ads.AdManager;
import app.ads.AdModel;
import app.status.download.CategoryCache;
import app.ui.listeners.ShareVideoLoopListener;
import app.ui.listeners.ShareReviewListener;
import app.ui.listeners.ShareVideoTouchListener;

import java.io.File;

public class ShareVideoActivity extends BaseActivity implements View.OnClickListener {
    public static final int defaultCode = 0;
    /**
     * Obtained in onCreate; both onCreate and requestReview call b() on it and pass the result a
     * ShareReviewListener bound to this activity.
     */
    public f_2 reviewManager;
    public CardView backHomeCard;
    public ImageView backButton;
    public ImageView facebookButton;
    public ImageView instaButton;
    public ImageView moreButton;
    public RelativeLayout playingStatusLayout;
    public ImageView playPauseButton;
    public VideoView videoView;
    public ImageView whatsappButton;
    /**
     * Starts as the empty string and is replaced only when the intent carries extras;
     * getStringExtra can still return null if "videourl" is absent.
     */
    public String videoPath = "";

    @Override
    public void requestReview() {
        this.reviewManager.b().a(new ShareReviewListener(this));
    }

    @Override
    public void onBackPressed() {
        f.a();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_share_video);
        this.backButton = findViewById(R.id.ivBack);
        this.videoView = findViewById(R.id.videoView);
        this.playPauseButton = findViewById(R.id.ivPlayPause);
        this.playingStatusLayout = findViewById(R.id.rlPlayingStatus);
        this.whatsappButton = findViewById(R.id.ivWhatsapp);
        this.facebookButton = findViewById(R.id.ivFacebook);
        this.instaButton = findViewById(R.id.ivInsta);
        this.backHomeCard = findViewById(R.id.cvBackHome);
        this.moreButton = findViewById(R.id.ivMore);
        this.reviewManager = d.h.b.c.a_2.n(this);
        this.reviewManager.b().a(new ShareReviewListener(this));
        Intent intent = getIntent();
        // Extras are checked first, so an intent without any leaves videoPath as the empty string.
        if (intent.getExtras() != null) {
            this.videoPath = intent.getStringExtra("videourl");
        }
        if (getIntent() != null) {
            // Any exception from parsing the path or starting playback is only printed, and the
            // screen stays up without a playing video.
            try {
                this.videoView.setVideoURI(Uri.parse(this.videoPath));
                // The playing-status overlay is hidden while the video plays.
                this.playingStatusLayout.setVisibility(View.GONE);
                this.videoView.requestFocus();
                this.videoView.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Looping on completion and touch handling live in separate listener classes, each of
        // which receives this activity.
        this.videoView.setOnCompletionListener(new ShareVideoLoopListener(this));
        this.videoView.setOnTouchListener(new ShareVideoTouchListener(this));
        this.backButton.setOnClickListener(this);
        this.backHomeCard.setOnClickListener(this);
        this.whatsappButton.setOnClickListener(this);
        this.facebookButton.setOnClickListener(this);
        this.instaButton.setOnClickListener(this);
        this.moreButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cvBackHome:
                Intent homeIntent = new Intent(this, MainLibraryActivity.class);
                // An existing MainLibraryActivity is
                // brought forward and the activities above it are closed.
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The intent goes to showCommonInterstitial
                // instead of being started here.
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AdManager.showCommonInterstitial(this, Boolean.TRUE, Boolean.FALSE, -1, homeIntent);
                return;
            case R.id.ivBack:
                // The back icon goes through onBackPressed, so the icon and the system back key
                // take the same path.
                onBackPressed();
                return;
            case R.id.ivFacebook:
                Intent facebookIntent = new Intent("android.intent.action.SEND");
                facebookIntent.setType("video/*");
                // getUriForFile maps videoPath to a content URI under this app's provider
                // authority; a path outside the provider's configured roots makes it throw
                // IllegalArgumentException.
                Uri facebookUri = FileProvider.getUriForFile(this, "com.jaltenor.maker.app.lyricsmaker.provider", new File(this.videoPath));
                // Without the read grant the receiving app cannot read
                // the content URI.
                facebookIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                facebookIntent.putExtra("android.intent.extra.STREAM", facebookUri);
                // The extra text is the share string followed directly by the package name, with
                // no separator added between them.
                facebookIntent.putExtra("android.intent.extra.TEXT", getString(R.string.share) + getPackageName());
                // setPackage limits delivery to the Facebook app; if that app is missing,
                // startActivity throws ActivityNotFoundException, and the catch opens its Play
                // Store page and shows a toast instead.
                facebookIntent.setPackage("com.facebook.katana");
                try {
                    startActivity(facebookIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.katana")));
                    Toast.makeText(this, "Please install facebook", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.ivInsta:
                Intent instaIntent = new Intent("android.intent.action.SEND");
                instaIntent.setType("video/*");
                Uri instaUri = FileProvider.getUriForFile(this, "com.jaltenor.maker.app.lyricsmaker.provider", new File(this.videoPath));
                instaIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                instaIntent.putExtra("android.intent.extra.STREAM", instaUri);
                instaIntent.putExtra("android.intent.extra.TEXT", getString(R.string.share) + getPackageName());
                // Follows the same flow as the Facebook branch but targets Instagram, and the
                // store fallback opens Instagram's listing.
                instaIntent.setPackage("com.instagram.android");
                try {
                    startActivity(instaIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.instagram.android")));
                    Toast.makeText(this, "Please Install Instagram", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.ivMore:
                try {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("video/*");
                    // Unlike the two targeted shares, this branch builds the URI from the
                    // application context and wraps every step in one try, so any failure,
                    // including one from getUriForFile, is only logged.
                    Uri shareUri = FileProvider.getUriForFile(getApplicationContext(), "com.jaltenor.maker.app.lyricsmaker.provider", new File(this.videoPath));
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra("android.intent.extra.STREAM", shareUri);
                    shareIntent.putExtra("android.intent.extra.TEXT", getString(R.string.share) + getPackageName());
                    // No package is set, so the chooser lists every app that accepts a video SEND
                    // intent.
                    startActivity(Intent.createChooser(shareIntent, "Share via"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.ivWhatsapp:
                // WhatsApp sharing is handed to CategoryCache with the raw path and a true flag.
                CategoryCache.shareOnWhatsapp(this, this.videoPath, true);
                return;
            default:
                return;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here stops playback while the screen is hidden; onResume starts it again.
        this.videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so playback is started in both places, and the
        // overlay is hidden again on every resume.
        this.playingStatusLayout.setVisibility(View.GONE);
        this.videoView.start();
        // The banner goes into fl_ads along with tv_placeholder, and both views are looked up
        // again on each resume.
        AdManager.showCommonBanner(new AdModel(this, (ViewGroup) findViewById(R.id.fl_ads), (TextView) findViewById(R.id.tv_placeholder)));
    }
}
