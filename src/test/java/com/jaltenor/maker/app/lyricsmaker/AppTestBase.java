package com.jaltenor.maker.app.lyricsmaker;

import org.junit.After;

import common.utils.NetworkUtils;

/**
 * Each test gets a new application, but static fields outlive it: the ones the app only fills
 * when empty are cleared after each test.
 */
public abstract class AppTestBase {

    @After
    public void clearStaticState() {
        NetworkUtils.preferences = null;
    }
}
