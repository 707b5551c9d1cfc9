/*
 * Checks sign-in for owner and employee accounts and the remembered-account path. signIn returns a
 * status: 200 on success, 305 for a wrong password, and 309 for an owner phone the server does not
 * know. After a successful sign-in the user manager holds the company and common info. With
 * remember set, the account is written to t_account_info, and a newly created UserManager loads it
 * back and reports a logged-in owner.
 */
package cn.syterix.smartcompany.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import cn.syterix.smartcompany.AppTestBase;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.data.datebase.DBHelper;
import cn.syterix.smartcompany.core.manager.user.UserManager;

import org.junit.Test;

public class UserManagerTest extends AppTestBase {

    @Test
    public void ownerSignsInOnlyWithRightPassword() {
        assertEquals(305, signIn(OWNER, OWNER_PHONE, "wrong", false));
        // An unknown phone fails with 309, which is distinct from the 305 for a wrong password.
        assertEquals(309, signIn(OWNER, "13999999999", OWNER_PASSWORD, false));
        assertEquals(200, signIn(OWNER, OWNER_PHONE, OWNER_PASSWORD, false));
        assertEquals(COMPANY_NAME, userManager().getCurrentUserInfo().getComQymc());
        assertEquals(OWNER_PHONE, userManager().getCommonInfo().getUserPhone());
    }

    @Test
    public void employeeSignsInOnlyWithRightPassword() {
        assertEquals(305, signIn(EMPLOYEE, EMPLOYEE_PHONE, "wrong", false));
        assertEquals(200, signIn(EMPLOYEE, EMPLOYEE_PHONE, EMPLOYEE_PASSWORD, false));
        assertEquals(COMPANY_ID, userManager().getCommonInfo().getComId());
        assertEquals(COMPANY_NAME, userManager().getEmployeerInfo().getComName());
    }

    @Test
    public void rememberedAccountIsStoredAndLoadedBack() {
        assertEquals(200, signIn(OWNER, OWNER_PHONE, OWNER_PASSWORD, true));
        // The test polls until exactly one account row matches both the phone and the password.
        waitFor(() -> {
            try (Cursor c = DBHelper.getInstance().getReadableDatabase().query("t_account_info", null,
                    "username=? AND password=?", new String[]{OWNER_PHONE, OWNER_PASSWORD}, null, null, null)) {
                return c.getCount() == 1;
            }
        });
        // A new UserManager created with the application reads the saved account, as it would
        // after a restart; the test waits until that account is available.
        UserManager restarted = new UserManager();
        restarted.onManagerCreate(AppApplication.getInstance());
        waitFor(() -> restarted.getLoginAccountInfo() != null);
        assertEquals(OWNER_PASSWORD, restarted.getLoginAccountInfo().getPassword());
        assertTrue(restarted.isLogin());
        assertEquals(OWNER, restarted.getUserType());
    }
}
