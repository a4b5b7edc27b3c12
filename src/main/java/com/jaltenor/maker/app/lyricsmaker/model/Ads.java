/*
 * Holds one set of ad configuration strings as a plain mutable bean, with thirty-two String fields
 * that each have one getter returning the field and one setter storing the value unchanged. No
 * method reads or writes more than one field. Nothing validates, trims or defaults a value, so a
 * field stays null until its setter runs, and a null or empty string passed in is kept as it is.
 * The fields form families named by placement suffix, and many have a parallel fb_ prefixed twin.
 * No equals, hashCode or toString is defined, so two instances compare by identity.
 */
package com.jaltenor.maker.app.lyricsmaker.model;

public class Ads {
    /**
     * Native placements: native_ads has no suffix, and the other five add a screen suffix (home,
     * popup, exit, welcome, scroll).
     */
    private String native_ads;
    private String native_home;
    private String native_popup;
    private String native_exit;
    private String native_welcome;
    private String native_scroll;
    /**
     * The fb_ native group repeats the native layout: fb_native has no suffix, like native_ads,
     * and the other five reuse the same five suffixes one for one.
     */
    private String fb_native;
    private String fb_native_home;
    private String fb_native_popup;
    private String fb_native_exit;
    private String fb_native_welcome;
    private String fb_native_scroll;
    /**
     * Standard banners and their fb_ twins, each in a plain and a home variant.
     */
    private String banner;
    private String banner_home;
    private String fb_banner;
    private String fb_banner_home;
    /**
     * interstitial and fb_interstitial are separate from the splash variants declared further
     * down, so setting one never changes the other.
     */
    private String interstitial;
    private String fb_interstitial;
    /**
     * banner_inline_adaptive has no fb_ twin.
     */
    private String banner_inline_adaptive;
    /**
     * The 300x250 banners come in plain, home and welcome variants, each with an fb_ twin; the
     * accessors for the welcome pair sit at the end of the class rather than with the rest.
     */
    private String banner_300x250;
    private String banner_300x250_home;
    private String banner_300x250_welcome;
    private String fb_banner_300x250;
    private String fb_banner_300x250_home;
    private String fb_banner_300x250_welcome;
    /**
     * None of the four reward fields has an fb_ twin; two end in templates and two in remove_tag,
     * each split into an interstitial form and a plain form.
     */
    private String reward_interstitial_templates;
    private String reward_templates;
    private String reward_interstitial_remove_tag;
    private String reward_remove_tag;




    /**
     * app_open has no twin, while interstitial_splash pairs with fb_interstitial_splash.
     */
    private String app_open;
    private String interstitial_splash;
    private String fb_interstitial_splash;

    /**
     * Every getter returns the stored reference directly, so a caller gets null for any field that
     * was never set and must check before use.
     */
    public String getNative_ads() {
        return native_ads;
    }

    public String getNative_home() {
        return native_home;
    }

    public String getNative_popup() {
        return native_popup;
    }

    public String getNative_exit() {
        return native_exit;
    }

    public String getNative_welcome() {
        return native_welcome;
    }

    public String getNative_scroll() {
        return native_scroll;
    }

    public String getFb_native() {
        return fb_native;
    }

    public String getFb_native_home() {
        return fb_native_home;
    }

    public String getFb_native_popup() {
        return fb_native_popup;
    }

    public String getFb_native_exit() {
        return fb_native_exit;
    }

    public String getFb_native_welcome() {
        return fb_native_welcome;
    }

    public String getFb_native_scroll() {
        return fb_native_scroll;
    }

    public String getBanner() {
        return banner;
    }

    public String getBanner_home() {
        return banner_home;
    }

    public String getFb_banner() {
        return fb_banner;
    }

    public String getFb_banner_home() {
        return fb_banner_home;
    }

    public String getInterstitial() {
        return interstitial;
    }

    public String getFb_interstitial() {
        return fb_interstitial;
    }

    public String getBanner_inline_adaptive() {
        return banner_inline_adaptive;
    }

    public String getBanner_300x250() {
        return banner_300x250;
    }

    public String getBanner_300x250_home() {
        return banner_300x250_home;
    }

    public String getFb_banner_300x250() {
        return fb_banner_300x250;
    }

    public String getFb_banner_300x250_home() {
        return fb_banner_300x250_home;
    }

    public String getReward_interstitial_templates() {
        return reward_interstitial_templates;
    }

    public String getReward_templates() {
        return reward_templates;
    }

    public String getReward_interstitial_remove_tag() {
        return reward_interstitial_remove_tag;
    }

    public String getReward_remove_tag() {
        return reward_remove_tag;
    }


    public String getApp_open() {
        return app_open;
    }

    public String getInterstitial_splash() {
        return interstitial_splash;
    }

    public String getFb_interstitial_splash() {
        return fb_interstitial_splash;
    }

    /**
     * Setters overwrite without checks: calling one twice keeps only the last value, and passing
     * null clears the field.
     */
    public void setNative_ads(String native_ads) {
        this.native_ads = native_ads;
    }

    public void setNative_home(String native_home) {
        this.native_home = native_home;
    }

    public void setNative_popup(String native_popup) {
        this.native_popup = native_popup;
    }

    public void setNative_exit(String native_exit) {
        this.native_exit = native_exit;
    }

    public void setNative_welcome(String native_welcome) {
        this.native_welcome = native_welcome;
    }

    public void setNative_scroll(String native_scroll) {
        this.native_scroll = native_scroll;
    }

    public void setFb_native(String fb_native) {
        this.fb_native = fb_native;
    }

    public void setFb_native_home(String fb_native_home) {
        this.fb_native_home = fb_native_home;
    }

    public void setFb_native_popup(String fb_native_popup) {
        this.fb_native_popup = fb_native_popup;
    }

    public void setFb_native_exit(String fb_native_exit) {
        this.fb_native_exit = fb_native_exit;
    }

    public void setFb_native_welcome(String fb_native_welcome) {
        this.fb_native_welcome = fb_native_welcome;
    }

    public void setFb_native_scroll(String fb_native_scroll) {
        this.fb_native_scroll = fb_native_scroll;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBanner_home(String banner_home) {
        this.banner_home = banner_home;
    }

    public void setFb_banner(String fb_banner) {
        this.fb_banner = fb_banner;
    }

    public void setFb_banner_home(String fb_banner_home) {
        this.fb_banner_home = fb_banner_home;
    }

    public void setInterstitial(String interstitial) {
        this.interstitial = interstitial;
    }

    public void setFb_interstitial(String fb_interstitial) {
        this.fb_interstitial = fb_interstitial;
    }

    public void setBanner_inline_adaptive(String banner_inline_adaptive) {
        this.banner_inline_adaptive = banner_inline_adaptive;
    }

    public void setBanner_300x250(String banner_300x250) {
        this.banner_300x250 = banner_300x250;
    }

    public void setBanner_300x250_home(String banner_300x250_home) {
        this.banner_300x250_home = banner_300x250_home;
    }

    public void setFb_banner_300x250(String fb_banner_300x250) {
        this.fb_banner_300x250 = fb_banner_300x250;
    }

    public void setFb_banner_300x250_home(String fb_banner_300x250_home) {
        this.fb_banner_300x250_home = fb_banner_300x250_home;
    }

    public void setReward_interstitial_templates(String reward_interstitial_templates) {
        this.reward_interstitial_templates = reward_interstitial_templates;
    }

    public void setReward_templates(String reward_templates) {
        this.reward_templates = reward_templates;
    }

    public void setReward_interstitial_remove_tag(String reward_interstitial_remove_tag) {
        this.reward_interstitial_remove_tag = reward_interstitial_remove_tag;
    }

    public void setReward_remove_tag(String reward_remove_tag) {
        this.reward_remove_tag = reward_remove_tag;
    }


    public void setApp_open(String app_open) {
        this.app_open = app_open;
    }

    public void setInterstitial_splash(String interstitial_splash) {
        this.interstitial_splash = interstitial_splash;
    }

    public void setFb_interstitial_splash(String fb_interstitial_splash) {
        this.fb_interstitial_splash = fb_interstitial_splash;
    }

    /**
     * The welcome-sized 300x250 pair follows the same get and set pattern as every other field,
     * just placed after the other setters.
     */
    public String getBanner_300x250_welcome() {
        return banner_300x250_welcome;
    }

    public String getFb_banner_300x250_welcome() {
        return fb_banner_300x250_welcome;
    }

    public void setBanner_300x250_welcome(String banner_300x250_welcome) {
        this.banner_300x250_welcome = banner_300x250_welcome;
    }

    public void setFb_banner_300x250_welcome(String fb_banner_300x250_welcome) {
        this.fb_banner_300x250_welcome = fb_banner_300x250_welcome;
    }
}
