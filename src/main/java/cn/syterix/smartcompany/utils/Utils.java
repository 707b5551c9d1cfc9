/*
 * Rejects clicks within 5000 ms of the last accepted one, using one static timestamp shared by all
 * callers.
 */
package cn.syterix.smartcompany.utils;

public class Utils {

    private static long lastClickTime = 0;
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if ( 0 < timeD && timeD < 5000) {
            return true;
        }
        // Only accepted clicks move the timestamp. After a click accepted at 1000, a call at 3000
        // returns true, and a call at 6500 returns false and becomes the new reference.
        lastClickTime = time;
        return false;
    }

}
