/*
 * Drives the app's update check end to end against the stub server. Each test sets the version and
 * force flag the server advertises, signs in, and lets the main screen fetch that config into
 * VersionManager. Only then does it check the UpdateDialog, the downloaded file or the toast.
 * Because the server config outlives a single test, restoreConfig puts it back after each one. A
 * newer version opens UpdateDialog. The version restoreConfig writes only gives the "already
 * latest" toast.
 */
package cn.syterix.smartcompany.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.VersionManager;
import cn.syterix.smartcompany.ui.MainActivity;
import cn.syterix.smartcompany.ui.activity.appstart.AppExitActivity;
import cn.syterix.smartcompany.ui.customview.UpdateDialog;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UpdateTest extends StartTestBase {

    /**
     * Runs after every test, failing ones too, so a raised version cannot leak into the next test
     * and open an unexpected dialog.
     */
    @After
    public void restoreConfig() {
        // 4.4.46 is the version the other tests treat as not newer than the installed app.
        newVersion("4.4.46", 0);
    }

    /**
     * Writes both fields of the first companyConfig record; force is 1 for a forced update, as the
     * cancelling test uses, and 0 otherwise.
     */
    private static void newVersion(String version, int force) {
        serverPut("companyConfig", 0, "apkVersion", version);
        serverPut("companyConfig", 0, "isForce", force);
    }

    private static VersionManager versions() {
        return AppApplication.getInstance().getManager(VersionManager.class);
    }

    /** The main screen, once it has had the server's version. */
    private static MainActivity mainScreenWithVersion() {
        signInOwner();
        MainActivity a = mainScreen();
        // The config arrives asynchronously after the main screen opens; waiting for it keeps
        // later checks from racing that request.
        waitFor(() -> versions().getCompanyConfigInfo() != null);
        return a;
    }

    /** The main screen asks for the server's version; a newer one opens the update dialog. */
    private static UpdateDialog updateDialog() {
        mainScreenWithVersion();
        return started(null, UpdateDialog.class);
    }

    @Test
    public void newerVersionOpensDialogAndConfirmingDownloadsApk() {
        newVersion("4.5.0", 0);
        serverPut("companyConfig", 0, "updateInfo", "修复已知问题");
        UpdateDialog d = updateDialog();
        // The title is built from the server's apkVersion, here 4.5.0.
        assertEquals("发现新版本 4.5.0", text(d, R.id.dialog_update_title_tv));
        assertEquals("修复已知问题", text(d, R.id.dialog_update_info_tv));
        click(d, R.id.dialog_update_sure);
        assertTrue(d.isFinishing());
        // The download lands in the app's external cache directory, named after the version: 4.5.0
        // gives smartEnterprise_4.5.0.apk.
        File apk = new File(AppApplication.getInstance().getExternalCacheDir(), "smartEnterprise_4.5.0.apk");
        waitFor(apk::isFile);
        // Comparing the length checks that the whole body arrived, not just that the file was
        // created.
        assertEquals(22, apk.length());
    }

    @Test
    public void cancellingForcedUpdateClosesApp() {
        newVersion("5.0.0", 1);
        UpdateDialog d = updateDialog();
        // For a forced update the back key is consumed (onKeyDown returns true), so the dialog
        // cannot be dismissed that way.
        assertTrue(d.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        click(d, R.id.dialog_update_cancle);
        assertTrue(d.isFinishing());
        AppExitActivity exit = started(d, AppExitActivity.class);
        // Only these two flag bits are compared; other flags on the intent are ignored.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                exit.getIntent().getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(exit.isFinishing());
    }

    @Test
    public void enterpriseUpdateRowSaysLatestWhenNothingNewer() {
        MainActivity a = mainScreenWithVersion();
        click(a, R.id.navigation_my);
        click(a, R.id.frag_enterprise_update);
        waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void enterpriseUpdateRowAsksTheServerAgain() {
        MainActivity a = mainScreenWithVersion();
        // The version is raised after the main screen has already cached the old config, so
        // passing proves the row sends a fresh request instead of reusing VersionManager's value.
        newVersion("4.5.0", 0);
        click(a, R.id.navigation_my);
        click(a, R.id.frag_enterprise_update);
        waitFor(() -> "4.5.0".equals(versions().getCompanyConfigInfo().getApkVersion()));
        assertNotEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals("发现新版本 4.5.0", text(started(null, UpdateDialog.class), R.id.dialog_update_title_tv));
    }
}
