/*
 * check first matches the shape, then rebuilds the birth date from the digits and compares it
 * back, and finally verifies the weighted check character. The age and gender readers take digits
 * at fixed positions without validating, so they expect a string that check accepts.
 */
package cn.syterix.smartcompany.utils;

import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * Checks an 18-digit resident ID number (GB 11643: birth date and check digit) and reads the age
 * and gender it encodes.
 */
public class IdCardChecker {
    private static final Pattern FORMAT = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean check(String idCard) {
        if (idCard == null || !FORMAT.matcher(idCard).matches()) {
            return false;
        }
        Calendar birth = birthday(idCard);
        int month = Integer.parseInt(idCard.substring(10, 12));
        int day = Integer.parseInt(idCard.substring(12, 14));
        // The calendar is lenient, so month 02 with day 30 rolls into March, and comparing month
        // and day back rejects such dates. A birth date later than now also fails.
        if (birth.get(Calendar.MONTH) + 1 != month || birth.get(Calendar.DAY_OF_MONTH) != day
                || birth.after(Calendar.getInstance())) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum of the first 17 digits mod 11 indexes the code string, so a remainder
        // of 2 requires a final X in either case.
        return CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }

    public static int getAgeByIdCard(String idCard) {
        Calendar birth = birthday(idCard);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        birth.set(Calendar.YEAR, now.get(Calendar.YEAR));
        // Before this year's birthday, one year less has been lived: someone born in June and
        // asked in May gets the year difference minus one.
        if (now.before(birth)) {
            age--;
        }
        return age;
    }

    public static String getGenderByIdCard(String idCard) {
        return (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女";
    }

    private static Calendar birthday(String idCard) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Integer.parseInt(idCard.substring(6, 10)), Integer.parseInt(idCard.substring(10, 12)) - 1,
                Integer.parseInt(idCard.substring(12, 14)));
        return c;
    }
}
