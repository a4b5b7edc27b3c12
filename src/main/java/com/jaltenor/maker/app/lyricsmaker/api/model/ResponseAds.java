/*
 * Describes the JSON body of a configuration response so that Gson can bind it into plain Java
 * objects, with every field tied to its JSON key by @SerializedName. Parsing starts at
 * ResponseAds, whose "data" object becomes a Data, which in turn holds an Ads, an App and a list
 * of screen strings. Ads carries six AdsDataModel instances, one per provider key, each with the
 * same set of String slots; App carries update texts, two limits and a list of MoreApp entries. No
 * method computes anything: getters hand back the stored references and setters replace them, so
 * any key missing from the JSON leaves its field null.
 */
package com.jaltenor.maker.app.lyricsmaker.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the response. The nested types below are inner, non-static classes, so code that builds
 * them by hand needs an enclosing instance, as in responseAds.new Data(); a bare new Data()
 * outside this class will not compile.
 */
public class ResponseAds {

    /**
     * Filled from the top-level "data" object; stays null when the key is absent or its value is
     * JSON null, so callers must check it before reaching into ads or app.
     */
    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * Declared as the Boolean wrapper rather than boolean, so a response without "status" yields
     * null instead of false; writing if (getStatus()) on such a response unboxes null and throws
     * NullPointerException, while Boolean.TRUE.equals(getStatus()) does not.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    /**
     * Returns the same Data object that was parsed, not a copy, so changes made through it are
     * seen by every other holder of this response.
     */
    public Data getData() {
        return data;
    }

    /**
     * May return null as well as true or false; see the field for the unboxing rule.
     */
    public Boolean getStatus() {
        return status;
    }

    /**
     * Setters do no checking and accept null, which lets a caller build or patch a response by
     * hand, for instance in a test, without going through Gson.
     */
    public void setData(Data data) {
        this.data = data;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * One provider's block of settings. Every slot is a String taken verbatim from the JSON, so
     * values are compared as text; nothing here trims them, checks them for emptiness or supplies
     * a default.
     */
    public class AdsDataModel {

        @SerializedName("app_id")
        @Expose
        private String appId;
        @SerializedName("app_open")
        @Expose
        private String appOpen;
        @SerializedName("banner")
        @Expose
        private String banner;
        /**
         * The Java names drop the underscores of their keys: "banner_300x250_exit", for example,
         * is read into banner300x250Exit below, so a search for the key text must look at the
         * annotations rather than at the field names.
         */
        @SerializedName("banner_300x250")
        @Expose
        private String banner300x250;
        @SerializedName("banner_300x250_exit")
        @Expose
        private String banner300x250Exit;
        @SerializedName("banner_300x250_home")
        @Expose
        private String banner300x250Home;
        @SerializedName("banner_300x250_scroll")
        @Expose
        private String banner300x250Scroll;
        @SerializedName("banner_300x250_welcome")
        @Expose
        private String banner300x250Welcome;
        @SerializedName("banner_90_medium")
        @Expose
        private String banner90Medium;
        @SerializedName("banner_home")
        @Expose
        private String bannerHome;
        /**
         * These three keys share a prefix but are separate values; a response that sends only
         * "banner_inline_adaptive" leaves the home and scroll variants null rather than copying
         * the base value into them.
         */
        @SerializedName("banner_inline_adaptive")
        @Expose
        private String bannerInlineAdaptive;
        @SerializedName("banner_inline_adaptive_home")
        @Expose
        private String bannerInlineAdaptiveHome;
        @SerializedName("banner_inline_adaptive_scroll")
        @Expose
        private String bannerInlineAdaptiveScroll;
        /**
         * Like every slot in this class, an interstitial key the server omits is simply null after
         * parsing, and the parser raises no error for it.
         */
        @SerializedName("interstitial")
        @Expose
        private String interstitial;
        @SerializedName("interstitial_exit")
        @Expose
        private String interstitialExit;
        @SerializedName("interstitial_login")
        @Expose
        private String interstitialLogin;
        @SerializedName("interstitial_plus")
        @Expose
        private String interstitialPlus;
        @SerializedName("interstitial_splash")
        @Expose
        private String interstitialSplash;
        @SerializedName("interstitial_welcome")
        @Expose
        private String interstitialWelcome;
        /**
         * This and the following native keys are independent strings; none falls back to nativeAds
         * or to another slot when it is missing.
         */
        @SerializedName("native_ads")
        @Expose
        private String nativeAds;
        @SerializedName("native_banner")
        @Expose
        private String nativeBanner;
        @SerializedName("native_banner_home")
        @Expose
        private String nativeBannerHome;
        @SerializedName("native_exit")
        @Expose
        private String nativeExit;
        @SerializedName("native_home")
        @Expose
        private String nativeHome;
        @SerializedName("native_medium")
        @Expose
        private String nativeMedium;
        @SerializedName("native_menu")
        @Expose
        private String nativeMenu;
        @SerializedName("native_popup")
        @Expose
        private String nativePopup;
        @SerializedName("native_scroll")
        @Expose
        private String nativeScroll;
        @SerializedName("native_small")
        @Expose
        private String nativeSmall;
        @SerializedName("native_small_home")
        @Expose
        private String nativeSmallHome;
        @SerializedName("native_small_scroll")
        @Expose
        private String nativeSmallScroll;
        @SerializedName("native_welcome")
        @Expose
        private String nativeWelcome;
        @SerializedName("native_welcome_scroll")
        @Expose
        private String nativeWelcomeScroll;
        /**
         * The six reward keys are likewise kept apart, so "reward_templates" and
         * "reward_interstitial_templates" can hold different values in the same block.
         */
        @SerializedName("reward")
        @Expose
        private String reward;
        @SerializedName("reward_interstitial")
        @Expose
        private String rewardInterstitial;
        @SerializedName("reward_interstitial_remove_tag")
        @Expose
        private String rewardInterstitialRemoveTag;
        @SerializedName("reward_interstitial_templates")
        @Expose
        private String rewardInterstitialTemplates;
        @SerializedName("reward_remove_tag")
        @Expose
        private String rewardRemoveTag;
        @SerializedName("reward_templates")
        @Expose
        private String rewardTemplates;

        /**
         * Each getter returns its field unchanged, which means null for an absent key and possibly
         * an empty string if the server sends "" for it; a caller that needs a usable value has to
         * test both cases.
         */
        public String getAppId() {
            return appId;
        }

        public String getAppOpen() {
            return appOpen;
        }

        public String getBanner() {
            return banner;
        }

        public String getBanner300x250() {
            return banner300x250;
        }

        public String getBanner300x250Exit() {
            return banner300x250Exit;
        }

        public String getBanner300x250Home() {
            return banner300x250Home;
        }

        public String getBanner300x250Scroll() {
            return banner300x250Scroll;
        }

        public String getBanner300x250Welcome() {
            return banner300x250Welcome;
        }

        public String getBanner90Medium() {
            return banner90Medium;
        }

        public String getBannerHome() {
            return bannerHome;
        }

        public String getBannerInlineAdaptive() {
            return bannerInlineAdaptive;
        }

        public String getBannerInlineAdaptiveHome() {
            return bannerInlineAdaptiveHome;
        }

        public String getBannerInlineAdaptiveScroll() {
            return bannerInlineAdaptiveScroll;
        }

        public String getInterstitial() {
            return interstitial;
        }

        public String getInterstitialExit() {
            return interstitialExit;
        }

        public String getInterstitialLogin() {
            return interstitialLogin;
        }

        public String getInterstitialPlus() {
            return interstitialPlus;
        }

        public String getInterstitialSplash() {
            return interstitialSplash;
        }

        public String getInterstitialWelcome() {
            return interstitialWelcome;
        }

        public String getNativeAds() {
            return nativeAds;
        }

        public String getNativeBanner() {
            return nativeBanner;
        }

        public String getNativeBannerHome() {
            return nativeBannerHome;
        }

        public String getNativeExit() {
            return nativeExit;
        }

        public String getNativeHome() {
            return nativeHome;
        }

        public String getNativeMedium() {
            return nativeMedium;
        }

        public String getNativeMenu() {
            return nativeMenu;
        }

        public String getNativePopup() {
            return nativePopup;
        }

        public String getNativeScroll() {
            return nativeScroll;
        }

        public String getNativeSmall() {
            return nativeSmall;
        }

        public String getNativeSmallHome() {
            return nativeSmallHome;
        }

        public String getNativeSmallScroll() {
            return nativeSmallScroll;
        }

        public String getNativeWelcome() {
            return nativeWelcome;
        }

        public String getNativeWelcomeScroll() {
            return nativeWelcomeScroll;
        }

        public String getReward() {
            return reward;
        }

        public String getRewardInterstitial() {
            return rewardInterstitial;
        }

        public String getRewardInterstitialRemoveTag() {
            return rewardInterstitialRemoveTag;
        }

        public String getRewardInterstitialTemplates() {
            return rewardInterstitialTemplates;
        }

        public String getRewardRemoveTag() {
            return rewardRemoveTag;
        }

        public String getRewardTemplates() {
            return rewardTemplates;
        }

        /**
         * Setters overwrite a single slot and touch no other, so changing appId, for instance,
         * leaves every banner, native and reward value as it was.
         */
        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAppOpen(String appOpen) {
            this.appOpen = appOpen;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setBanner300x250(String banner300x250) {
            this.banner300x250 = banner300x250;
        }

        public void setBanner300x250Exit(String banner300x250Exit) {
            this.banner300x250Exit = banner300x250Exit;
        }

        public void setBanner300x250Home(String banner300x250Home) {
            this.banner300x250Home = banner300x250Home;
        }

        public void setBanner300x250Scroll(String banner300x250Scroll) {
            this.banner300x250Scroll = banner300x250Scroll;
        }

        public void setBanner300x250Welcome(String banner300x250Welcome) {
            this.banner300x250Welcome = banner300x250Welcome;
        }

        public void setBanner90Medium(String banner90Medium) {
            this.banner90Medium = banner90Medium;
        }

        public void setBannerHome(String bannerHome) {
            this.bannerHome = bannerHome;
        }

        public void setBannerInlineAdaptive(String bannerInlineAdaptive) {
            this.bannerInlineAdaptive = bannerInlineAdaptive;
        }

        public void setBannerInlineAdaptiveHome(String bannerInlineAdaptiveHome) {
            this.bannerInlineAdaptiveHome = bannerInlineAdaptiveHome;
        }

        public void setBannerInlineAdaptiveScroll(String bannerInlineAdaptiveScroll) {
            this.bannerInlineAdaptiveScroll = bannerInlineAdaptiveScroll;
        }

        public void setInterstitial(String interstitial) {
            this.interstitial = interstitial;
        }

        public void setInterstitialExit(String interstitialExit) {
            this.interstitialExit = interstitialExit;
        }

        public void setInterstitialLogin(String interstitialLogin) {
            this.interstitialLogin = interstitialLogin;
        }

        public void setInterstitialPlus(String interstitialPlus) {
            this.interstitialPlus = interstitialPlus;
        }

        public void setInterstitialSplash(String interstitialSplash) {
            this.interstitialSplash = interstitialSplash;
        }

        public void setInterstitialWelcome(String interstitialWelcome) {
            this.interstitialWelcome = interstitialWelcome;
        }

        public void setNativeAds(String nativeAds) {
            this.nativeAds = nativeAds;
        }

        public void setNativeBanner(String nativeBanner) {
            this.nativeBanner = nativeBanner;
        }

        public void setNativeBannerHome(String nativeBannerHome) {
            this.nativeBannerHome = nativeBannerHome;
        }

        public void setNativeExit(String nativeExit) {
            this.nativeExit = nativeExit;
        }

        public void setNativeHome(String nativeHome) {
            this.nativeHome = nativeHome;
        }

        public void setNativeMedium(String nativeMedium) {
            this.nativeMedium = nativeMedium;
        }

        public void setNativeMenu(String nativeMenu) {
            this.nativeMenu = nativeMenu;
        }

        public void setNativePopup(String nativePopup) {
            this.nativePopup = nativePopup;
        }

        public void setNativeScroll(String nativeScroll) {
            this.nativeScroll = nativeScroll;
        }

        public void setNativeSmall(String nativeSmall) {
            this.nativeSmall = nativeSmall;
        }

        public void setNativeSmallHome(String nativeSmallHome) {
            this.nativeSmallHome = nativeSmallHome;
        }

        public void setNativeSmallScroll(String nativeSmallScroll) {
            this.nativeSmallScroll = nativeSmallScroll;
        }

        public void setNativeWelcome(String nativeWelcome) {
            this.nativeWelcome = nativeWelcome;
        }

        public void setNativeWelcomeScroll(String nativeWelcomeScroll) {
            this.nativeWelcomeScroll = nativeWelcomeScroll;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public void setRewardInterstitial(String rewardInterstitial) {
            this.rewardInterstitial = rewardInterstitial;
        }

        public void setRewardInterstitialRemoveTag(String rewardInterstitialRemoveTag) {
            this.rewardInterstitialRemoveTag = rewardInterstitialRemoveTag;
        }

        public void setRewardInterstitialTemplates(String rewardInterstitialTemplates) {
            this.rewardInterstitialTemplates = rewardInterstitialTemplates;
        }

        public void setRewardRemoveTag(String rewardRemoveTag) {
            this.rewardRemoveTag = rewardRemoveTag;
        }

        public void setRewardTemplates(String rewardTemplates) {
            this.rewardTemplates = rewardTemplates;
        }
    }

    /**
     * Groups one AdsDataModel per provider key of the "adsList" object. Because all six fields
     * share that one type, any key added to AdsDataModel becomes readable under every provider at
     * once.
     */
    public class Ads {

        /**
         * The provider keys are capitalised as the server sends them; a response using another
         * spelling or case for a key leaves the matching field null instead of failing.
         */
        @SerializedName("AdColony")
        @Expose
        private AdsDataModel adColonyModel;
        @SerializedName("Admob")
        @Expose
        private AdsDataModel admobModel;
        @SerializedName("AppLovin")
        @Expose
        private AdsDataModel appLovinModel;
        /**
         * The Java name differs from its key, so lookups go by the annotation string and not by
         * the field name.
         */
        @SerializedName("Facebook")
        @Expose
        private AdsDataModel fbModel;
        @SerializedName("InMobi")
        @Expose
        private AdsDataModel inMobiModel;
        @SerializedName("UnityAds")
        @Expose
        private AdsDataModel unityModel;

        /**
         * Any of these six getters returns null when its provider key is missing from "adsList",
         * so each result needs its own null check before its slots are read.
         */
        public AdsDataModel getAdColonyModel() {
            return adColonyModel;
        }

        public AdsDataModel getAdmobModel() {
            return admobModel;
        }

        public AdsDataModel getAppLovinModel() {
            return appLovinModel;
        }

        public AdsDataModel getFbModel() {
            return fbModel;
        }

        public AdsDataModel getInMobiModel() {
            return inMobiModel;
        }

        public AdsDataModel getUnityModel() {
            return unityModel;
        }

        public void setAdColonyModel(AdsDataModel adColonyModel) {
            this.adColonyModel = adColonyModel;
        }

        public void setAdmobModel(AdsDataModel admobModel) {
            this.admobModel = admobModel;
        }

        public void setAppLovinModel(AdsDataModel appLovinModel) {
            this.appLovinModel = appLovinModel;
        }

        public void setFbModel(AdsDataModel fbModel) {
            this.fbModel = fbModel;
        }

        public void setInMobiModel(AdsDataModel inMobiModel) {
            this.inMobiModel = inMobiModel;
        }

        public void setUnityModel(AdsDataModel unityModel) {
            this.unityModel = unityModel;
        }
    }

    /**
     * The "app" object: identifiers, update titles and flags kept as strings, two Integer limits
     * and the list of other apps.
     */
    public class App {

        @SerializedName("forceTitle")
        @Expose
        private String forceTitle;
        /**
         * Typed as String, so whatever the server sends is kept as text; callers comparing it must
         * use equals on a String rather than treat it as a boolean.
         */
        @SerializedName("forceUpdate")
        @Expose
        private String forceUpdate;
        /**
         * Bound to the "_id" key, so a response that sends "id" instead leaves this field null.
         */
        @SerializedName("_id")
        @Expose
        private String id;
        @SerializedName("logo")
        @Expose
        private String logo;
        /**
         * An Integer wrapper, so an absent key gives null; assigning it to an int, as in int max =
         * getMoreAppListMax(), throws NullPointerException in that case.
         */
        @SerializedName("more_app_list_max")
        @Expose
        private Integer moreAppListMax;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("packageName")
        @Expose
        private String packageName;
        @SerializedName("platform")
        @Expose
        private String platform;
        @SerializedName("softTitle")
        @Expose
        private String softTitle;
        @SerializedName("softUpdate")
        @Expose
        private String softUpdate;
        @SerializedName("specialTitle")
        @Expose
        private String specialTitle;
        @SerializedName("specialUpdate")
        @Expose
        private String specialUpdate;
        /**
         * Same wrapper rule as moreAppListMax: check for null before unboxing.
         */
        @SerializedName("welcome_more_app_max")
        @Expose
        private Integer welcomeMoreAppMax;
        /**
         * Holds every entry of the "moreApp" array in the order the array lists them. Nothing in
         * this class trims the list to moreAppListMax or welcomeMoreAppMax, so a caller that needs
         * a cap must apply it itself.
         */
        @SerializedName("moreApp")
        @Expose
        private List<MoreApp> moreApp = null;

        public String getForceTitle() {
            return forceTitle;
        }

        public String getForceUpdate() {
            return forceUpdate;
        }

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * App; it is null when the key is absent, and empty when the server sends an empty array.
         */
        public List<MoreApp> getMoreApp() {
            return moreApp;
        }

        /**
         * Null when "more_app_list_max" is absent; see the field for the unboxing rule.
         */
        public Integer getMoreAppListMax() {
            return moreAppListMax;
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPlatform() {
            return platform;
        }

        public String getSoftTitle() {
            return softTitle;
        }

        public String getSoftUpdate() {
            return softUpdate;
        }

        public String getSpecialTitle() {
            return specialTitle;
        }

        public String getSpecialUpdate() {
            return specialUpdate;
        }

        public Integer getWelcomeMoreAppMax() {
            return welcomeMoreAppMax;
        }

        public void setForceTitle(String forceTitle) {
            this.forceTitle = forceTitle;
        }

        public void setForceUpdate(String forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        /**
         * Stores the given list reference without copying it, so later changes to the caller's
         * list show through here.
         */
        public void setMoreApp(List<MoreApp> moreApp) {
            this.moreApp = moreApp;
        }

        public void setMoreAppListMax(Integer moreAppListMax) {
            this.moreAppListMax = moreAppListMax;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setSoftTitle(String softTitle) {
            this.softTitle = softTitle;
        }

        public void setSoftUpdate(String softUpdate) {
            this.softUpdate = softUpdate;
        }

        public void setSpecialTitle(String specialTitle) {
            this.specialTitle = specialTitle;
        }

        public void setSpecialUpdate(String specialUpdate) {
            this.specialUpdate = specialUpdate;
        }

        public void setWelcomeMoreAppMax(Integer welcomeMoreAppMax) {
            this.welcomeMoreAppMax = welcomeMoreAppMax;
        }

    }

    /**
     * Contents of the top-level "data" object, whose three keys feed ads, app and screenArray.
     */
    public class Data {

        /**
         * The key is "adsList" even though it holds one Ads object rather than an array; a JSON
         * array under this key would not match the Ads type and parsing would fail.
         */
        @SerializedName("adsList")
        @Expose
        private Ads ads;
        @SerializedName("app")
        @Expose
        private App app;

        /**
         * Read from the "screenList" key, keeping the strings in the array's order; a duplicate
         * string stays as two entries, since a List does not drop repeats.
         */
        @SerializedName("screenList")
        @Expose
        private List<String> screenArray = null;

        public Ads getAds() {
            return ads;
        }

        public App getApp() {
            return app;
        }

        /**
         * Returns the parsed list itself, or null when "screenList" is missing, so a membership
         * test such as getScreenArray().contains(name) needs a null check first.
         */
        public List<String> getScreenArray() {
            return screenArray;
        }

        public void setAds(Ads ads) {
            this.ads = ads;
        }

        public void setApp(App app) {
            this.app = app;
        }

        public void setScreenArray(List<String> screenArray) {
            this.screenArray = screenArray;
        }
    }

    /**
     * One entry of App's "moreApp" array, read with the same five keys App uses for its own
     * identity: "_id", "logo", "name", "packageName" and "platform".
     */
    public class MoreApp {

        @SerializedName("_id")
        @Expose
        private String id;
        @SerializedName("logo")
        @Expose
        private String logo;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("packageName")
        @Expose
        private String packageName;
        @SerializedName("platform")
        @Expose
        private String platform;

        /**
         * Like App.getId, this is null if the entry uses "id" rather than "_id".
         */
        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        /**
         * Null when an entry omits "packageName"; nothing here checks that entries have distinct
         * package names, so duplicates in the array come through as separate objects.
         */
        public String getPackageName() {
            return packageName;
        }

        public String getPlatform() {
            return platform;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }
    }

}
