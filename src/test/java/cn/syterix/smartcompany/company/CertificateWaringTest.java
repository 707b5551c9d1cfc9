/*
 * Signs in as the owner and checks that the certificate warning screen shows the business licence
 * and permit start and end dates, with the days left until each end. The dates are fixed seeded
 * values, while the expected days left are recomputed from today with ChronoUnit.DAYS. The
 * expected count therefore changes daily and becomes negative once an end date has passed.
 */
package cn.syterix.smartcompany.company;

import static org.junit.Assert.assertEquals;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.certificatewaring.CertificateWaring;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CertificateWaringTest extends CompanyTestBase {

    @Test
    public void showsLicenceAndPermitDatesWithDaysLeft() {
        signInOwner();
        CertificateWaring a = Robolectric.setupActivity(CertificateWaring.class);
        // Every field is read only after the first date has text.
        waitFor(() -> text(a, R.id.yyzzbegin).length() > 0);
        assertEquals("2015-06-01", text(a, R.id.yyzzbegin));
        assertEquals("2035-05-31", text(a, R.id.yyzzend));
        assertEquals(String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2035, 5, 31))), text(a, R.id.yyzzremaindays));
        assertEquals("2021-03-10", text(a, R.id.spxkzbegin));
        assertEquals("2026-03-09", text(a, R.id.spxkzend));
        assertEquals(String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2026, 3, 9))), text(a, R.id.xkzremaindays));
    }
}
