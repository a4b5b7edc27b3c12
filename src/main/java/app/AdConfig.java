package app;

/**
 * Ad format settings read from remote config (AdConfigLoader, HomeAdsListener,
 * WelcomeAdsListener). The initial values are those of res/xml/remote_config_defaults.xml, so
 * every path runs through AdMob until remote config says otherwise.
 */
public class AdConfig {
    // "banner": common banner slot, ADMOB_BANNER or ADMOB_NATIVE (AdManager.showCommonBanner)
    public static String banner = "ADMOB_BANNER";
    // "square_ads_exit": exit screen slot, ADMOB_BANNER_300X250 or ADMOB_NATIVE (ExitActivity)
    public static String exitBanner = "ADMOB_BANNER_300X250";
    // "square_ads"
    public static String banner300x250 = "ADMOB_BANNER_300X250";
    // "square_ads_scroll"
    public static String scrollBanner300x250 = "ADMOB_BANNER_300X250";
    // "reward"
    public static String reward = "REWARD";
    // "reward_templates"
    public static String rewardTemplates = "REWARD";
    // "reward_remove_tag": REWARD or REWARD_INTERSTITIAL (VideoEditorActivity's export)
    public static String rewardRemoveTag = "REWARD";
    // "banner_home"
    public static String bannerHome = "ADMOB_BANNER";
    // "square_ads_home"
    public static String squareAdsHome = "ADMOB_BANNER_300X250";
    // "square_ads_welcome": welcome slot, ADMOB_BANNER_300X250 or ADMOB_NATIVE
    // (AdManager.showWelcomeBanner)
    public static String squareAdsWelcome = "ADMOB_BANNER_300X250";
    // "square_ads_medium"
    public static String squareAdsMedium = "ADMOB_BANNER_300X250";
}
