/*
 * Holds the app's remote configuration, parsed from a JSON string into ad settings, promotion and
 * collection entries, and lists of sticker, frame, pattern and filter resources. loadDataFromJson
 * first resets every field to its default and then reads each key in its own try block, so a
 * missing or malformed key leaves only that setting at its default. getIdAdObject later resolves
 * and caches the ad entry that matches the running app's package name, filling its gaps from the
 * top-level values read here. The ad type getters go through that resolved entry, so they reflect
 * parsed data only when called after loadDataFromJson.
 */
package live.face.beauty.objects;

import java.util.ArrayList;

import live.face.beauty.BuildConfig;
import live.face.beauty.MainBaseApplication;
import live.face.beauty.utils.Constants;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnlineConfigObject {
    /**
     * Set from the caller's flag in loadDataFromJson, not from whether parsing succeeded; init
     * leaves it untouched.
     */
    private boolean isLoadOnlineConfigSuccessful;
    private ArrayList<PromotionObject> listPromotion;
    private ArrayList<CollectionObject> adsCollection;
    private ArrayList<ResStickerObject> resStickerObjects;
    private ArrayList<ResFrameObject> resFrameObjects;
    private ArrayList<ResPatternObject> resPatternObjects;
    private ArrayList<ResFilterObject> resFilterObjects;
    private AppAdObject dialogAppAdObject;
    private AppAdObject homePageAppAdObject;
    /**
     * Package names for which all ads are switched to the Banned type in getIdAdObject.
     */
    private ArrayList<String> adByBanned;
    private Constants.TBAOnlineConstants.AdType mainAdType;
    private Constants.TBAOnlineConstants.AdType homePageAdType;
    private String frameMode;
    private boolean adsCollectionEnable;
    private boolean showAdLabel;
    private boolean dialogAd;
    /**
     * Editor banner mode; only 0, 1 or 2 are ever assigned from JSON, with 1 as the default.
     */
    private int showEditorBanner;
    private ArrayList<IdAdObject> idAds;
    /**
     * Lazily resolved cache for getIdAdObject; init sets it back to null so that each new load
     * forces it to be resolved again.
     */
    private IdAdObject idAdObject;

    public OnlineConfigObject() {
        init();
    }

    /**
     * Restores every setting to its default and replaces every list, so values from an earlier
     * load never leak into the next one.
     */
    private void init() {
        adByBanned = new ArrayList<>();
        mainAdType = Constants.TBAOnlineConstants.AdType.Default;
        homePageAdType = Constants.TBAOnlineConstants.AdType.Default;
        frameMode = "";
        homePageAppAdObject = new AppAdObject();
        dialogAppAdObject = new AppAdObject();
        listPromotion = new ArrayList<>();
        adsCollectionEnable = false;
        adsCollection = new ArrayList<>();
        showAdLabel = true;
        dialogAd = false;
        showEditorBanner = 1;
        idAds = new ArrayList<>();
        resStickerObjects = new ArrayList<>();
        resFrameObjects = new ArrayList<>();
        resPatternObjects = new ArrayList<>();
        resFilterObjects = new ArrayList<>();
        idAdObject = null;
    }


    /**
     * Parses rawJson in one pass; if the string is not a JSON object at all, the outer catch
     * leaves every field at the defaults set by init.
     */
    public void loadDataFromJson(String rawJson, boolean isLoadOnlineConfigSuccessful) {
        init();
        this.isLoadOnlineConfigSuccessful = isLoadOnlineConfigSuccessful;
        try {
            JSONObject jsonObject = new JSONObject(rawJson);

            try {
                JSONArray jsonArray = jsonObject.getJSONArray("adByBanned");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        adByBanned.add(jsonArray.getString(i));
                    }
                }
            } catch (Exception ignored) {
            }

            try {
                String value = jsonObject.getString("mainAdType");
                // Matching is case-insensitive and by substring, tried in order, so "AdMob_main"
                // gives AdMob and a value containing both "default" and "fan" gives Default; an
                // unmatched value keeps the default.
                if (value.toLowerCase().contains("default")) {
                    mainAdType = Constants.TBAOnlineConstants.AdType.Default;
                } else if (value.toLowerCase().contains("admob")) {
                    mainAdType = Constants.TBAOnlineConstants.AdType.AdMob;
                } else if (value.toLowerCase().contains("fan")) {
                    mainAdType = Constants.TBAOnlineConstants.AdType.FAN;
                }
            } catch (Exception ignored) {
            }

            try {
                String value = jsonObject.getString("homePageAdType");
                if (value.toLowerCase().contains("default")) {
                    homePageAdType = Constants.TBAOnlineConstants.AdType.Default;
                } else if (value.toLowerCase().contains("admob")) {
                    homePageAdType = Constants.TBAOnlineConstants.AdType.AdMob;
                } else if (value.toLowerCase().contains("fan")) {
                    homePageAdType = Constants.TBAOnlineConstants.AdType.FAN;
                }
            } catch (Exception ignored) {
            }

            try {
                frameMode = jsonObject.getString("frameMode");
            } catch (Exception e) {
                frameMode = "";
            }

            try {
                //homePageAppAdObject
                JSONObject objAdObject = jsonObject.getJSONObject("homePageAppAdObject");
                homePageAppAdObject.loadDataFromJson(objAdObject.toString());
            } catch (Exception e) {
            }

            try {
                //dialogAppAdObject
                JSONObject objAdObject = jsonObject.getJSONObject("dialogAppAdObject");
                dialogAppAdObject.loadDataFromJson(objAdObject.toString());
            } catch (Exception e) {
            }

            try {
                JSONArray jsonArray = jsonObject.getJSONArray("promotion");
                if (jsonArray != null) {
                    // The list is replaced before the loop, so if an element fails partway,
                    // entries added before it are kept and the rest are dropped by the catch
                    // below.
                    listPromotion = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        PromotionObject obj = new PromotionObject(jsonArray.getJSONObject(i));
                        // Promotions whose photo contains this build's flavor name are left out.
                        if (!obj.getPhoto().contains(BuildConfig.FLAVOR))
                            listPromotion.add(obj);
                    }
                }


            } catch (Exception ignored) {
            }

            try {
                JSONArray jsonArray = jsonObject.getJSONArray("adsCollection");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each entry has its own try, so one bad entry is skipped without losing
                        // the others.
                        try {
                            CollectionObject collectionObject = new CollectionObject();
                            collectionObject.loadDataFromJson(jsonArray.getJSONObject(i).toString());
                            adsCollection.add(collectionObject);
                        } catch (Exception ignored) {
                        }
                    }
                }
                // These two flags share the try with "adsCollection", so if that array is missing
                // they are not read and stay false and true; a missing "adsCollectionEnable"
                // likewise stops "showAdLabel" from being read.
                adsCollectionEnable = Boolean.parseBoolean(jsonObject.getString("adsCollectionEnable"));
                showAdLabel = Boolean.parseBoolean(jsonObject.getString("showAdLabel"));
            } catch (Exception ignored) {
            }

            try {
                dialogAd = Boolean.parseBoolean(jsonObject.getString("dialogAd"));
            } catch (Exception ignored) {
            }
            try {
                String value = jsonObject.getString("showEditorBanner");
                // Any string other than "0", "1" or "2", such as "3", leaves the previous value,
                // which is 1 after init.
                if (value.equals("0")) {
                    showEditorBanner = 0;
                } else if (value.equals("1")) {
                    showEditorBanner = 1;
                } else if (value.equals("2")) {
                    showEditorBanner = 2;
                }
            } catch (Exception ignored) {
            }

            try {
                //idAds
                JSONArray jsonArray = jsonObject.getJSONArray("idAds");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            IdAdObject adObject = new IdAdObject();
                            adObject.loadDataFromJson(jsonArray.getJSONObject(i).toString());
                            idAds.add(adObject);
                        } catch (Exception ignored) {
                        }
                    }
                }
            } catch (Exception ignored) {
            }

            // init Sticker Objects
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("resSticker");
                // As with promotions, the list is replaced first, so a failing element keeps the
                // entries before it and drops the rest; the same holds for the frame, pattern and
                // filter lists below.
                resStickerObjects = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    resStickerObjects.add(new ResStickerObject(jsonArray.getJSONObject(i)));
                }
            } catch (Exception e) {

            }

            // init Frame Objects
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("resFrame");
                resFrameObjects = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    resFrameObjects.add(new ResFrameObject(jsonArray.getJSONObject(i)));
                }
            } catch (Exception e) {

            }

            // init Pattern Objects
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("resPattern");
                resPatternObjects = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    resPatternObjects.add(new ResPatternObject(jsonArray.getJSONObject(i)));
                }
            } catch (Exception e) {

            }

            // init Filter Objects
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("resFilter");
                resFilterObjects = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    resFilterObjects.add(new ResFilterObject(jsonArray.getJSONObject(i)));
                }
            } catch (Exception e) {

            }
        } catch (Exception ignored) {
        }

    }


    public boolean isLoadOnlineConfigSuccessful() {
        return isLoadOnlineConfigSuccessful;
    }

    /**
     * Reads the type from the resolved ad entry rather than the parsed field, so it includes the
     * package fallback and the Banned override.
     */
    public Constants.TBAOnlineConstants.AdType getHomePageAdType() {
        return getIdAdObject().getHomePageAdType();
    }

    public AppAdObject getHomePageAppAdObject() {
        return homePageAppAdObject;
    }

    public AppAdObject getDialogAppAdObject() {
        return dialogAppAdObject;
    }

    public Constants.TBAOnlineConstants.AdType getMainAdType() {
        return getIdAdObject().getMainAdType();
    }

    /**
     * Resolves the ad entry once and caches it until the next load. It picks the first entry whose
     * package name equals the running app's, or a blank IdAdObject if none matches, then fills its
     * gaps from the top-level settings.
     */
    public IdAdObject getIdAdObject() {
        if (idAdObject == null) {
            for (IdAdObject object : idAds) {
                if (object.getPackageName().equals(MainBaseApplication.getInstance().getPackageName())) {
                    idAdObject = object;
                    break;
                }
            }
            if (idAdObject == null) {
                idAdObject = new IdAdObject();
            }
            // Any ad id that is null or shorter than two characters becomes an empty string, so
            // callers can test for emptiness instead of null; a one-character id such as "x"
            // becomes "".
            if (idAdObject.getBannerAdMob() == null || idAdObject.getBannerAdMob().length() < 2) {
                idAdObject.setBannerAdMob("");
            }
            if (idAdObject.getInterstitialAdMob() == null || idAdObject.getInterstitialAdMob().length() < 2) {
                idAdObject.setInterstitialAdMob("");
            }
            if (idAdObject.getRewardedVideoAdMob() == null || idAdObject.getRewardedVideoAdMob().length() < 2) {
                idAdObject.setRewardedVideoAdMob("");
            }
            if (idAdObject.getNativeAdMob() == null || idAdObject.getNativeAdMob().length() < 2) {
                idAdObject.setNativeAdMob("");
            }


            if (idAdObject.getBannerFAN() == null || idAdObject.getBannerFAN().length() < 2) {
                idAdObject.setBannerFAN("");
            }
            if (idAdObject.getInterstitialFAN() == null || idAdObject.getInterstitialFAN().length() < 2) {
                idAdObject.setInterstitialFAN("");
            }
            if (idAdObject.getRectangleFAN() == null || idAdObject.getRectangleFAN().length() < 2) {
                idAdObject.setRectangleFAN("");
            }
            if (idAdObject.getNativeFAN() == null || idAdObject.getNativeFAN().length() < 2) {
                idAdObject.setNativeFAN("");
            }
            // A negative editor banner value in the entry means it is unset and falls back to the
            // top-level showEditorBanner.
            if (idAdObject.getShowEditorBanner() < 0) {
                idAdObject.setShowEditorBanner(showEditorBanner);
            }
            // An entry type that is missing or Default defers to the top-level type, so a
            // per-package type only takes effect when it is AdMob, FAN or another non-Default
            // value.
            if (idAdObject.getHomePageAdType() == null || idAdObject.getHomePageAdType() == Constants.TBAOnlineConstants.AdType.Default) {
                idAdObject.setHomePageAdType(homePageAdType);
            }
            if (idAdObject.getMainAdType() == null || idAdObject.getMainAdType() == Constants.TBAOnlineConstants.AdType.Default) {
                idAdObject.setMainAdType(mainAdType);
            }

            if (idAdObject.getShowEditorBanner() == -1) {
                idAdObject.setShowEditorBanner(showEditorBanner);
            }

            // The ban check runs last, so it overrides both ad types and the editor banner no
            // matter what the entry or the fallbacks set.
            if (isBannedApp()) {
                idAdObject.setHomePageAdType(Constants.TBAOnlineConstants.AdType.Banned);
                idAdObject.setMainAdType(Constants.TBAOnlineConstants.AdType.Banned);
                idAdObject.setShowEditorBanner(0);
            }
        }
        return idAdObject;
    }


    /**
     * Exact, case-sensitive comparison of each banned entry against the running app's package
     * name; an empty list means the app is never banned.
     */
    public boolean isBannedApp() {
        for (String string : adByBanned) {
            if (string.equals(MainBaseApplication.getInstance().getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public ArrayList<PromotionObject> getListPromotion() {
        return listPromotion;
    }

    public ArrayList<CollectionObject> getAdsCollection() {
        return adsCollection;
    }

    public ArrayList<ResStickerObject> getResStickerObjects() {
        return resStickerObjects;
    }

    public ArrayList<ResFrameObject> getResFrameObjects() {
        return resFrameObjects;
    }

    public ArrayList<ResPatternObject> getResPatternObjects() {
        return resPatternObjects;
    }

    public ArrayList<ResFilterObject> getResFilterObjects() {
        return resFilterObjects;
    }

    public boolean isAdsCollectionEnable() {
        return adsCollectionEnable;
    }

    public boolean isShowAdLabel() {
        return showAdLabel;
    }

    public boolean isDialogAd() {
        return dialogAd;
    }

    public String getFrameMode() {
        return frameMode;
    }

    public void setFrameMode(String frameMode) {
        this.frameMode = frameMode;
    }
}
