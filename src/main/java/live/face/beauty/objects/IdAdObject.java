/*
 * Parses one JSON object into a package's ad unit ids, its editor-banner setting and two ad types.
 * loadDataFromJson requires packageName and reads every other key only when present, so absent ids
 * stay null instead of throwing. getAdType turns free text into an AdType by substring match.
 * Every field except packageName has a setter, so other code can overwrite values after parsing,
 * while packageName can only come from the JSON.
 */
package live.face.beauty.objects;

import live.face.beauty.utils.Constants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad setup of one package, one entry of the online config's idAds. Unset values are null,
 * and -1 for showEditorBanner; OnlineConfigObject fills them from its top-level keys.
 */
public class IdAdObject {
    private String packageName;
    private String bannerAdMob;
    private String interstitialAdMob;
    private String rewardedVideoAdMob;
    private String nativeAdMob;
    private String bannerFAN;
    private String interstitialFAN;
    private String rectangleFAN;
    private String nativeFAN;
    /**
     * The -1 default is shared with the optInt fallback below, so "never set" and "missing from
     * the JSON" look the same.
     */
    private int showEditorBanner = -1;
    private Constants.TBAOnlineConstants.AdType homePageAdType;
    private Constants.TBAOnlineConstants.AdType mainAdType;

    /**
     * Fields keep their defaults until loadDataFromJson runs; a later call reassigns every field,
     * so keys missing from the new JSON reset their fields to null or -1.
     */
    public IdAdObject() {
    }

    /**
     * packageName is read first, so when it is missing the JSONException is thrown before any
     * field has changed.
     */
    public void loadDataFromJson(String rawJson) throws JSONException {
        JSONObject jsonObject = new JSONObject(rawJson);
        packageName = jsonObject.getString("packageName");
        bannerAdMob = getString(jsonObject, "bannerAdMob");
        interstitialAdMob = getString(jsonObject, "interstitialAdMob");
        rewardedVideoAdMob = getString(jsonObject, "rewardedVideoAdMob");
        nativeAdMob = getString(jsonObject, "nativeAdMob");
        bannerFAN = getString(jsonObject, "bannerFAN");
        interstitialFAN = getString(jsonObject, "interstitialFAN");
        rectangleFAN = getString(jsonObject, "rectangleFAN");
        nativeFAN = getString(jsonObject, "nativeFAN");
        // optInt also accepts a numeric string, so both 2 and "2" give 2; a missing or non-numeric
        // value gives -1.
        showEditorBanner = jsonObject.optInt("showEditorBanner", -1);
        // The ad-type keys go through getString first, so an absent key reaches getAdType as null
        // and stays null.
        homePageAdType = getAdType(getString(jsonObject, "homePageAdType"));
        mainAdType = getAdType(getString(jsonObject, "mainAdType"));
    }

    /**
     * has() is checked first because getString alone would throw for an absent key; here absence
     * simply yields null.
     */
    private static String getString(JSONObject jsonObject, String key) throws JSONException {
        return jsonObject.has(key) ? jsonObject.getString(key) : null;
    }

    /**
     * Matched as OnlineConfigObject matches its top-level mainAdType; null when unmatched.
     */
    private static Constants.TBAOnlineConstants.AdType getAdType(String value) {
        // Checks run on the lowercased text in the order default, admob, fan, so "Default AdMob"
        // gives Default and "AdMobFAN" gives AdMob.
        if (value == null) {
            return null;
        } else if (value.toLowerCase().contains("default")) {
            return Constants.TBAOnlineConstants.AdType.Default;
        } else if (value.toLowerCase().contains("admob")) {
            return Constants.TBAOnlineConstants.AdType.AdMob;
        } else if (value.toLowerCase().contains("fan")) {
            return Constants.TBAOnlineConstants.AdType.FAN;
        }
        return null;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getBannerAdMob() {
        return bannerAdMob;
    }

    public void setBannerAdMob(String bannerAdMob) {
        this.bannerAdMob = bannerAdMob;
    }

    public String getInterstitialAdMob() {
        return interstitialAdMob;
    }

    public void setInterstitialAdMob(String interstitialAdMob) {
        this.interstitialAdMob = interstitialAdMob;
    }

    public String getRewardedVideoAdMob() {
        return rewardedVideoAdMob;
    }

    public void setRewardedVideoAdMob(String rewardedVideoAdMob) {
        this.rewardedVideoAdMob = rewardedVideoAdMob;
    }

    public String getNativeAdMob() {
        return nativeAdMob;
    }

    public void setNativeAdMob(String nativeAdMob) {
        this.nativeAdMob = nativeAdMob;
    }

    public String getBannerFAN() {
        return bannerFAN;
    }

    public void setBannerFAN(String bannerFAN) {
        this.bannerFAN = bannerFAN;
    }

    public String getInterstitialFAN() {
        return interstitialFAN;
    }

    public void setInterstitialFAN(String interstitialFAN) {
        this.interstitialFAN = interstitialFAN;
    }

    public String getRectangleFAN() {
        return rectangleFAN;
    }

    public void setRectangleFAN(String rectangleFAN) {
        this.rectangleFAN = rectangleFAN;
    }

    public String getNativeFAN() {
        return nativeFAN;
    }

    public void setNativeFAN(String nativeFAN) {
        this.nativeFAN = nativeFAN;
    }

    public int getShowEditorBanner() {
        return showEditorBanner;
    }

    public void setShowEditorBanner(int showEditorBanner) {
        this.showEditorBanner = showEditorBanner;
    }

    public Constants.TBAOnlineConstants.AdType getHomePageAdType() {
        return homePageAdType;
    }

    public void setHomePageAdType(Constants.TBAOnlineConstants.AdType homePageAdType) {
        this.homePageAdType = homePageAdType;
    }

    public Constants.TBAOnlineConstants.AdType getMainAdType() {
        return mainAdType;
    }

    public void setMainAdType(Constants.TBAOnlineConstants.AdType mainAdType) {
        this.mainAdType = mainAdType;
    }
}
