// Stand-in for cn.common.library's VerificationUtils: mainland China mobile number check (11 digits, 13x-19x).
package cn.common.library.util;

import java.util.regex.Pattern;

public final class VerificationUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private VerificationUtils() {
    }

    public static boolean matcherMobilePhoneNum(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
