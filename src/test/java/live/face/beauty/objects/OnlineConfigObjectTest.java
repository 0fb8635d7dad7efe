/*
 * Feeds hand-written JSON to OnlineConfigObject under Robolectric and checks what its getters
 * return: the ad setup chosen for this app's package, the banned-app rule, ad-type matching, flag
 * parsing, filtering promotions by flavor, and the order and error handling of each photo list.
 * Each case builds a fresh config through load, except the reload check in adSetupRules, which
 * reuses one object.
 */
package live.face.beauty.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import live.face.beauty.BuildConfig;
import live.face.beauty.utils.Constants.TBAOnlineConstants.AdType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's package under Robolectric is live.face.beauty.photo.frames, from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class OnlineConfigObjectTest {
    /**
     * A JSON fragment spliced into test strings; org.json accepts the single quotes, which keeps
     * the Java literals free of escapes.
     */
    private static final String APP = "'packageName':'live.face.beauty.photo.frames'";

    private static OnlineConfigObject load(String json) {
        OnlineConfigObject config = new OnlineConfigObject();
        // Passing true matches the background loader, while passing false, as in the reload check,
        // leaves isLoadOnlineConfigSuccessful false.
        config.loadDataFromJson(json, true);
        return config;
    }

    /**
     * The photo classes share no interface, so getPhoto is called by reflection; for example, two
     * entries c1 and c2 give "c1 c2" once trim drops the trailing space.
     */
    private static String photos(ArrayList<?> list) throws Exception {
        StringBuilder photos = new StringBuilder();
        for (Object object : list) {
            photos.append(object.getClass().getMethod("getPhoto").invoke(object)).append(' ');
        }
        return photos.toString().trim();
    }

    @Test
    public void resolvesTheAdSetupOfThisPackage() {
        // Expected: the other package's 'other' is ignored; this entry's 'default' homePageAdType
        // loses to the top-level 'admob'; the top-level mainAdType 'fan' is used; the string '2'
        // becomes the int 2; ids that are absent read back as "".
        OnlineConfigObject config = load("{'mainAdType':'fan','homePageAdType':'admob','showEditorBanner':'2',"
                + "'idAds':[{'packageName':'other.app','bannerAdMob':'other','mainAdType':'admob'},"
                + "{" + APP + ",'bannerAdMob':'mine','nativeFAN':'x','homePageAdType':'default'}]}");
        IdAdObject ids = config.getIdAdObject();
        assertEquals("mine", ids.getBannerAdMob());
        assertEquals("", ids.getNativeFAN());
        assertEquals("", ids.getInterstitialAdMob());
        assertEquals(AdType.FAN, config.getMainAdType());
        assertEquals(AdType.AdMob, config.getHomePageAdType());
        assertEquals(2, ids.getShowEditorBanner());
    }

    @Test
    public void adSetupRules() {
        // Being listed in adByBanned turns both ad types into Banned and forces showEditorBanner
        // to 0, even though the entry asks for admob and 2.
        OnlineConfigObject banned = load("{'adByBanned':['live.face.beauty.photo.frames'],"
                + "'idAds':[{" + APP + ",'mainAdType':'admob','showEditorBanner':2}]}");
        assertTrue(banned.isBannedApp());
        assertEquals(AdType.Banned, banned.getMainAdType());
        assertEquals(AdType.Banned, banned.getHomePageAdType());
        assertEquals(0, banned.getIdAdObject().getShowEditorBanner());

        // An entry without packageName is skipped rather than ending the scan, so the following
        // matching entry still supplies 'mine'.
        OnlineConfigObject skipped = load("{'idAds':[{'bannerAdMob':'nameless'},{" + APP + ",'bannerAdMob':'mine'}]}");
        assertEquals("mine", skipped.getIdAdObject().getBannerAdMob());

        assertEquals(AdType.AdMob, load("{'mainAdType':'AdMob','homePageAdType':'FAN'}").getMainAdType());
        assertEquals(AdType.FAN, load("{'mainAdType':'AdMob','homePageAdType':'FAN'}").getHomePageAdType());
        // 'default admob' matches default first; 'unity' matches nothing and the config falls back
        // to Default.
        assertEquals(AdType.Default, load("{'mainAdType':'default admob'}").getMainAdType());
        assertEquals(AdType.Default, load("{'mainAdType':'unity'}").getMainAdType());
        assertEquals(0, load("{'showEditorBanner':'0'}").getIdAdObject().getShowEditorBanner());
        // A top-level value of '3' is expected to come back as 1, while '0' stays 0.
        assertEquals(1, load("{'showEditorBanner':'3'}").getIdAdObject().getShowEditorBanner());

        OnlineConfigObject reloaded = load("{'mainAdType':'fan','idAds':[{" + APP + ",'bannerAdMob':'mine'}]}");
        // The setup is resolved before the reload, so the assertions check that reloading with
        // "{}" clears it back to "" and Default.
        reloaded.getIdAdObject();
        reloaded.loadDataFromJson("{}", false);
        assertFalse(reloaded.isLoadOnlineConfigSuccessful());
        assertEquals(AdType.Default, reloaded.getMainAdType());
        assertEquals("", reloaded.getIdAdObject().getBannerAdMob());
    }

    @Test
    public void promotionsDropThoseOfThisFlavor() throws Exception {
        // Only the photo whose path contains this build's flavor name is dropped; the others keep
        // their order.
        OnlineConfigObject config = load("{'promotion':[{'photo':'a.jpg'},{'photo':'x/"
                + BuildConfig.FLAVOR + ".jpg'},{'photo':'b.jpg'}]}");
        assertEquals("a.jpg b.jpg", photos(config.getListPromotion()));
    }

    @Test
    public void houseAdsComeBackWithTheirPhotos() throws Exception {
        OnlineConfigObject config = load("{'adsCollection':[{'photo':'c1'},{'photo':'c2'}],"
                + "'adsCollectionEnable':'TRUE','showAdLabel':'false','dialogAd':'true',"
                + "'homePageAppAdObject':{'photo':'home'},'dialogAppAdObject':{'photo':'dialog'}}");
        assertEquals("c1 c2", photos(config.getAdsCollection()));
        assertTrue(config.isAdsCollectionEnable());
        assertFalse(config.isShowAdLabel());
        assertTrue(config.isDialogAd());
        assertEquals("home", config.getHomePageAppAdObject().getPhoto());
        assertEquals("dialog", config.getDialogAppAdObject().getPhoto());
    }

    @Test
    public void resourceListsComeBackInOrder() throws Exception {
        OnlineConfigObject config = load("{'resSticker':[{'photo':'s1'},{'photo':'s2'}],'resFrame':[{'photo':'f1'}],"
                + "'resPattern':[{'photo':'p1'}],'resFilter':[{'photo':'l1'},{'photo':'l2'}]}");
        assertEquals("s1 s2", photos(config.getResStickerObjects()));
        assertEquals("f1", photos(config.getResFrameObjects()));
        assertEquals("p1", photos(config.getResPatternObjects()));
        assertEquals("l1 l2", photos(config.getResFilterObjects()));
    }

    @Test
    public void entryRules() throws Exception {
        // An empty entry is skipped in adsCollection but ends the list in resFrame and promotion,
        // so only the entries before it remain.
        OnlineConfigObject bad = load("{'adsCollection':[{'photo':'c1'},{},{'photo':'c3'}],"
                + "'resFrame':[{'photo':'f1'},{},{'photo':'f3'}],'promotion':[{'photo':'a'},{},{'photo':'c'}]}");
        assertEquals("c1 c3", photos(bad.getAdsCollection()));
        assertEquals("f1", photos(bad.getResFrameObjects()));
        assertEquals("a", photos(bad.getListPromotion()));
        // Without adsCollectionEnable, both flags keep their defaults.
        assertFalse(bad.isAdsCollectionEnable());
        assertTrue(bad.isShowAdLabel());

        // With no keys at all, the lists come back empty rather than null, dialogAd is false and
        // frameMode is "".
        OnlineConfigObject empty = load("{}");
        assertTrue(empty.getAdsCollection().isEmpty());
        assertTrue(empty.getResStickerObjects().isEmpty());
        assertTrue(empty.getListPromotion().isEmpty());
        assertFalse(empty.isDialogAd());
        assertEquals("", empty.getFrameMode());
    }
}
