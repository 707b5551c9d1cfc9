/*
 * Tests of the "my" tab for a signed-in owner. They cover the user, company and version text it
 * shows and its favourites link. They also check that logout returns to the sign-in form without
 * automatic sign-in, and that sharing builds a QR picture, previews it in a dialog and sends it
 * through a chooser.
 */
package cn.syterix.smartcompany.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.VersionManager;
import cn.syterix.smartcompany.ui.MainActivity;
import cn.syterix.smartcompany.ui.activity.appstart.AppStartActivity;
import cn.syterix.smartcompany.ui.activity.favorite.MyFavoriteCompanyActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class EnterpriseTest extends StartTestBase {

    @Test
    public void showsUserCompanyAndVersionAndOpensFavourites() {
        signInOwner();
        MainActivity a = mainScreen();
        click(a, R.id.navigation_my);
        assertEquals(OWNER_PHONE, text(a, R.id.frag_enterprise_user));
        assertEquals("王建国", text(a, R.id.frag_enterprise_name));
        assertEquals(COMPANY_NAME, text(a, R.id.frag_enterprise));
        // The version text is checked against a fixed literal.
        assertEquals("4.4.46", text(a, R.id.frag_enterprise_update));
        click(a, R.id.frag_enterprise_favorite);
        assertEquals(MyFavoriteCompanyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutShowsFormWithoutSplashAndNextStartDoesNotSignIn() {
        MainActivity a = started(signInOnForm(R.id.app_start_fzr, OWNER_PHONE, OWNER_PASSWORD, true), MainActivity.class);
        // Waits until the remembered account is saved before logging out, so the logout runs with
        // a stored account present.
        waitFor(() -> userManager().getAccountInfoList().size() == 1);
        assertTrue(userManager().isLogin());
        click(a, R.id.navigation_my);
        click(a, R.id.fragment_enterprise_logout);
        assertTrue(a.isFinishing());
        assertFalse(userManager().isLogin());
        // After logout the sign-in form shows at once, with no splash picture.
        AppStartActivity form = started(a, AppStartActivity.class);
        assertEquals(View.VISIBLE, form.findViewById(R.id.app_start_login_layout).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.appstart_full_image_iv).getVisibility());

        // A fresh start still fills in the remembered phone. One idle second with no activity
        // started shows that it does not sign in by itself.
        AppStartActivity next = start(null);
        assertEquals(View.VISIBLE, next.findViewById(R.id.app_start_login_layout).getVisibility());
        assertEquals(OWNER_PHONE, text(next, R.id.app_start_username));
        idle(1000);
        assertNull(shadowOf(next).getNextStartedActivity());
    }

    @Test
    public void shareLoadsQrPicturePreviewsAndSendsIt() {
        signInOwner();
        MainActivity a = mainScreen();
        // The share tile is tapped only after the company configuration has loaded.
        waitFor(() -> AppApplication.getInstance().getManager(VersionManager.class).getCompanyConfigInfo() != null);
        click(a, R.id.navigation_my);
        click(a, R.id.frag_enterprise_share);
        // The dialog opens asynchronously, so the test waits until it is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView preview = dialog.findViewById(R.id.imageView);
        assertNotNull(preview.getDrawable());
        ((View) preview.getParent()).performClick();
        assertFalse(dialog.isShowing());

        // The send intent is wrapped in a chooser, so the inner intent is read from EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri qr = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is written to a SmartCompany/qrcode.png path and must not be empty.
        assertTrue(qr.getPath().endsWith("/SmartCompany/qrcode.png"));
        assertTrue(new File(qr.getPath()).length() > 0);
    }
}
