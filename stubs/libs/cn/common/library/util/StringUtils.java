// Stand-in for cn.common.library's StringUtils (empty / blank checks and null-safe equality).
package cn.common.library.util;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isTrimEmpty(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return a == b || (a != null && b != null && a.toString().equals(b.toString()));
    }
}
