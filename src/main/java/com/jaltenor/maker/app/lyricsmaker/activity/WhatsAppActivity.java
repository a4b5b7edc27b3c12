/*
 * Hosts a two-tab pager whose Status and Saved Status pages are a StatusFragment and a
 * HistoryFragment. onCreate first creates CategoryCache.saveDirectory if it is missing. It then
 * fills a TabPagerAdapter by adding each fragment and its title at the same index, attaches the
 * adapter to the ViewPager and links the TabLayout to it. The system Back key shows a common
 * interstitial through AdManager instead of finishing, and the on-screen back image gets its own
 * listener. A common banner is requested on every resume.
 */
package com.jaltenor.maker.app.lyricsmaker.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import b.o.c.a0;
import b.o.c.f0;

import com.google.android.material.tabs.TabLayout;
import com.jaltenor.maker.app.lyricsmaker.R;

import app.ads.AdManager;
import app.ads.AdModel;
import app.history.HistoryFragment;
import app.history.StatusFragment;
import app.status.download.CategoryCache;
import app.ui.listeners.WhatsAppBackClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WhatsAppActivity extends AppCompatActivity {

    public ImageView backButton;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Keeps titles and fragments as parallel lists: getPageTitle(i) must describe getItem(i), so
     * both lists have to be appended in the same order. getCount follows only the fragments list,
     * so a missing title would throw when that page's title is read.
     */
    public static class TabPagerAdapter extends f0 {

        public final List<String> titles = new ArrayList<>();
        public final List<Fragment> fragments =new ArrayList<>();

        public TabPagerAdapter(a0 fragmentManager, int saveStateFragments) {
            super(fragmentManager, saveStateFragments);
        }

        public int getCount() {
            return this.fragments.size();
        }

        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not finish the activity here; what happens next is
        // left to AdManager.showCommonInterstitial.
        AdManager.showCommonInterstitial(WhatsAppActivity.this, false, true, -1, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp);
        this.backButton = findViewById(R.id.ivBack);
        this.tabLayout = findViewById(R.id.tablayout);
        this.viewPager = findViewById(R.id.viewpager);

        File file = CategoryCache.saveDirectory;

        if (!file.exists()) {
            // Creates the directory and any missing parents before either fragment is added to the
            // pager.
            file.mkdirs();
        }

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(m(), 1);

        tabPagerAdapter.fragments.add(new StatusFragment());
        tabPagerAdapter.titles.add("Status");

        tabPagerAdapter.fragments.add(new HistoryFragment());
        tabPagerAdapter.titles.add("Saved Status");

        this.viewPager.setAdapter(tabPagerAdapter);
        // With two pages and an offscreen limit of 1, the page next to the visible one is kept
        // alive, so both fragments stay created while switching tabs.
        this.viewPager.setOffscreenPageLimit(1);

        // Builds one tab per adapter page, labelled from getPageTitle, so the tabs read Status
        // then Saved Status.
        this.tabLayout.setupWithViewPager(this.viewPager);

        this.tabLayout.g(0);
        this.tabLayout.g(1);
        this.backButton.setOnClickListener(new WhatsAppBackClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Asked for on every resume, so returning from another screen requests a banner again.
        AdManager.showCommonBanner(new AdModel(WhatsAppActivity.this, (ViewGroup) findViewById(R.id.fl_ads), (TextView) findViewById(R.id.tv_placeholder)));
    }
}
