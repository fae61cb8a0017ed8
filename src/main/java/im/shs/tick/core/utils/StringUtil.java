/*
 * Reports whether a string is null or has zero length.
 */
package im.shs.tick.core.utils;

public class StringUtil {
    public static boolean isEmpty(String str) {
        return null == str || str.isEmpty();
    }
}
