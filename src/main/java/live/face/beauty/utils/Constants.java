/*
 * Nests the AdType enum that config ad settings resolve to, including Banned for blocked packages.
 */
package live.face.beauty.utils;

public class Constants {
    public static class TBAOnlineConstants {
        public enum AdType {
            Default, AdMob, FAN, Banned
        }
    }
}
