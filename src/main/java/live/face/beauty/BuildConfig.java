package live.face.beauty;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "live.face.beauty.photo.frames";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "main06PhotoFrames";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.1.201012";
  public static final String ADS_FAN_BANNER_ID = "";
  public static final String ADS_FAN_INTERSTITIAL_ID = "";
  public static final String ADS_FAN_NATIVE_ID = "";
  public static final String ADS_FAN_RECTANGLE_ID = "";
  public static final String ADS_ADMOB_BANNER_ID = "";
  public static final String ADS_ADMOB_INTERSTITIAL_ID = "";
  public static final String ADS_ADMOB_NATIVE_ID = "";
  public static final String ADS_ADMOB_REWARDED_VIDEO_ID = "";
  public static final String PHOTO_PATH_CUT_PHOTO = "LiveFaceBeautyCut";
  public static final String PHOTO_PATH_SAVED_PHOTO = "LiveFaceBeauty";
  public static final boolean ENABLE_MODE_SCAPBOOK = false;
  public static final boolean ENABLE_MODE_BEAUTY = false;
  public static final boolean ENABLE_MODE_COLLAGE = true;
  public static final boolean ENABLE_MODE_CUT = false;
  public static final boolean ENABLE_MODE_MIRROR = false;
  public static final String CONFIG_ONLINE_URL = "https://config-host.example/app/config.json";
}
