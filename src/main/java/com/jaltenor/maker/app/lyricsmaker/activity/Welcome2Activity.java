/*
 * Shows a start screen whose one button opens MainLibraryActivity. It can also show a horizontal
 * strip of other apps, driven by SplashActivity's static flag and list. onCreate wires the button
 * and, only when SplashActivity.isShowMoreAppScreen is set, fills the RecyclerView. onResume
 * requests a welcome banner from AdManager each time the screen comes back to the foreground.
 * onClick uses the isNavigating flag so that only the first tap acts.
 */
package com.jaltenor.maker.app.lyricsmaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.maker.app.lyricsmaker.R;

import app.ads.AdManager;
import app.ads.AdModel;
import app.api.adapter.AdsAdapter;
import app.ui.listeners.Welcome2Runnable;

import java.util.Collections;

public class Welcome2Activity extends BaseActivity implements View.OnClickListener{

  public RelativeLayout startAppButton;

  /**
   * Set on the first accepted click and not cleared anywhere in this class.
   */
  public boolean isNavigating = false;

  @Override
  public void onBackPressed() {
    // Ends this screen; the activity below it in the back stack, if any, is shown next.
    finish();
  }


  @Override
  public void onClick(View v) {
    // ignore further clicks until the delayed task has run
    if (!isNavigating) {
      isNavigating = true;
      // The lock and the delayed task come before the id check, so a tap on any view using this
      // listener blocks later taps, whether or not it navigates. The Handler posts to the looper
      // of the UI thread that runs onClick.
      new Handler().postDelayed(new Welcome2Runnable(this), 2000);
      if (v.getId() == R.id.rlStartApp) {
        // This screen is not finished here, so Back from the library returns to it.
        startActivity(new Intent(Welcome2Activity.this, MainLibraryActivity.class));
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_welcome_2);
    startAppButton = findViewById(R.id.rlStartApp);
    startAppButton.setOnClickListener(this);


    // Shuffles the shared static list in place, so every other reader of SplashActivity.moreAppsList
    // sees the new order, which changes each time this screen is created.
    if (SplashActivity.isShowMoreAppScreen) {
      RecyclerView recyclerView = findViewById(R.id.rv_apps);
      Collections.shuffle(SplashActivity.moreAppsList);
      recyclerView.setHasFixedSize(true);
      recyclerView.setLayoutManager(new LinearLayoutManager(Welcome2Activity.this, RecyclerView.HORIZONTAL, false));
      recyclerView.setAdapter(new AdsAdapter(Welcome2Activity.this, SplashActivity.moreAppsList, "horizontal"));
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // Requested in onResume rather than onCreate, so a banner is asked for again after returning
    // from MainLibraryActivity.
    AdManager.showWelcomeBanner(new AdModel(Welcome2Activity.this, (ViewGroup) findViewById(R.id.fl_ads), (TextView) findViewById(R.id.tv_placeholder)));
  }
}
