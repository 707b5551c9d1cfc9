/*
 * Checks IdCardChecker on 18-character ID numbers. check validates the form, the birth date and
 * the final check character, accepting x in either case. getAgeByIdCard derives the age from the
 * embedded birth date. getGenderByIdCard gives 男 or 女.
 */
package cn.syterix.smartcompany.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.syterix.smartcompany.utils.IdCardChecker;

import java.time.LocalDate;
import java.time.Period;

import org.junit.Test;

public class IdCardCheckerTest {

    @Test
    public void validNumberGivesAgeAndGender() {
        assertTrue(IdCardChecker.check("11010519491231002X"));
        assertTrue(IdCardChecker.check("11010519491231002x"));
        // The birth date 1949-12-31 sits in characters 7–14; the expected age is computed from
        // today, so the test stays correct as years pass.
        assertEquals(Period.between(LocalDate.of(1949, 12, 31), LocalDate.now()).getYears(),
                IdCardChecker.getAgeByIdCard("11010519491231002X"));
        // The 17th character decides gender by parity: 2 here is even, giving 女, while 3 in
        // 440304199003070034 is odd, giving 男.
        assertEquals("女", IdCardChecker.getGenderByIdCard("11010519491231002X"));
        assertTrue(IdCardChecker.check("440304199003070034"));
        assertEquals("男", IdCardChecker.getGenderByIdCard("440304199003070034"));
    }

    @Test
    public void badCheckDigitOrFormIsRejected() {
        // The same number ending in 1 instead of X fails only on the check character.
        assertFalse(IdCardChecker.check("110105194912310021"));
        // Month 13 makes the embedded date invalid.
        assertFalse(IdCardChecker.check("110105194913310021"));
        // Too short (16 characters) and empty input are both rejected.
        assertFalse(IdCardChecker.check("1101051949123100"));
        assertFalse(IdCardChecker.check(""));
    }
}
