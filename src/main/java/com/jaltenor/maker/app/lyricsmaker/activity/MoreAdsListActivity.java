/*
 * Lists the apps in SplashActivity.moreAppsList in a vertical RecyclerView backed by AdsAdapter,
 * shuffling them first so each opening shows a new order. onCreate also preloads an AdMob
 * interstitial for the "aiCommon" slot from the interstitial preference. The back arrow, the
 * toolbar home item and the system back key all go through onBackPressed, which calls
 * AdManager.showCommonInterstitial in place of the default back handling.
 */
package com.jaltenor.maker.app.lyricsmaker.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.api.adapter.AdsAdapter;

import com.jaltenor.maker.app.lyricsmaker.MyApp;
import com.jaltenor.maker.app.lyricsmaker.R;

import java.util.Collections;

public class MoreAdsListActivity extends BaseActivity {
    public RecyclerView appsRecycler;
    public AdsAdapter appsAdapter;
    public ImageView backButton;

    public MoreAdsListActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_list);

        //initialize ads
        AdManager.loadAdMobInterstitial(MoreAdsListActivity.this, MyApp.getPrefString("interstitial"),"aiCommon");

        appsRecycler = findViewById(R.id.rv_apps);
        backButton = findViewById(R.id.ivBack);
        // The shuffle reorders the shared static list in place, so every other user of
        // SplashActivity.moreAppsList sees the new order too.
        Collections.shuffle(SplashActivity.moreAppsList);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // relayout for them.
        appsRecycler.setHasFixedSize(true);
        appsRecycler.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL,false));
        // The adapter receives the same shuffled list object and the "vertical" mode string.
        appsAdapter = new AdsAdapter(MoreAdsListActivity.this, SplashActivity.moreAppsList,"vertical");
        appsRecycler.setAdapter(appsAdapter);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so whether the screen closes rests on
        // showCommonInterstitial.
        AdManager.showCommonInterstitial(MoreAdsListActivity.this,false,true,-1,null);
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home item goes to the same back handling; other items fall through to
            // the default.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
