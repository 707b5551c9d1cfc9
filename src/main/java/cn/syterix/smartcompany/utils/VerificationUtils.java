package cn.syterix.smartcompany.utils;

/**
 * The project's copy of the library check, for the screens that import it from here.
 */
public class VerificationUtils {

    public static boolean matcherMobilePhoneNum(String phone) {
        return cn.common.library.util.VerificationUtils.matcherMobilePhoneNum(phone);
    }
}
