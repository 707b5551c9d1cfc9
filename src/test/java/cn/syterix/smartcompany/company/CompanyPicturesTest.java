/*
 * Covers the company picture screens, each showing one picture type from 1 to 5 in the
 * show_upload_image container. The tests cover the owner adding two honor pictures from the
 * manager screen, each screen listing only its own type, a limit of two picked pictures, and an
 * employee seeing pictures without the add area or the staff entry. Pictures are either seeded
 * with savedPicture or picked through pickPictures, and shownPictures counts what a screen
 * displays.
 */
package cn.syterix.smartcompany.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.companymanager.CompanyIntroductionActivity;
import cn.syterix.smartcompany.ui.activity.companymanager.CompanyManagerActivity;
import cn.syterix.smartcompany.ui.activity.companymanager.HonorActivity;
import cn.syterix.smartcompany.ui.activity.companymanager.ManagementLicenseActivity;
import cn.syterix.smartcompany.ui.activity.companymanager.ServerAllowLicenseActivity;
import cn.syterix.smartcompany.ui.activity.companymanager.StaffHealthyLicenseActivity;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

public class CompanyPicturesTest extends CompanyTestBase {

    /**
     * Counts the child views of the display container, which is one per picture shown.
     */
    private static int shownPictures(Activity a) {
        return ((ViewGroup) a.findViewById(R.id.show_upload_image)).getChildCount();
    }

    @Test
    public void ownerAddsTwoHonorPicturesThatAreThenShown() throws Exception {
        signInOwner();
        CompanyManagerActivity manager = Robolectric.setupActivity(CompanyManagerActivity.class);
        click(manager, R.id.company_manager_honor);
        HonorActivity honor = started(manager, HonorActivity.class);
        pickPictures(honor, honor.findViewById(R.id.add_upload_image), 2);
        click(honor, R.id.btn_submit);
        // A successful submit shows its toast and closes the honor screen.
        waitToast("提交成功！");
        assertTrue(honor.isFinishing());
        JSONArray saved = stored("comdescs");
        // Both saved records carry type 4, the honor type, and an image URL under the server's
        // files path.
        assertEquals(2, saved.length());
        for (int i = 0; i < 2; i++) {
            assertEquals("4", saved.getJSONObject(i).getString("comdescType"));
            assertTrue(saved.getJSONObject(i).getString("imgUrl").contains("/files/"));
        }
        // A fresh honor screen must load both pictures back from the stored records.
        HonorActivity again = Robolectric.setupActivity(HonorActivity.class);
        waitFor(() -> shownPictures(again) == 2);
    }

    @Test
    public void eachSetShowsOnlyItsOwnTypeAndTakesAtMostTwo() throws Exception {
        signInOwner();
        List<Class<? extends Activity>> screens = Arrays.asList(ManagementLicenseActivity.class, ServerAllowLicenseActivity.class, StaffHealthyLicenseActivity.class,
                HonorActivity.class, CompanyIntroductionActivity.class);
        // Type n gets n pictures, so each screen's count shows it listed only its own type; a
        // screen listing another type would show a different number.
        for (int type = 1; type <= 5; type++)
            for (int i = 0; i < type; i++) savedPicture(type, "http://127.0.0.1:1/" + type + "_" + i + ".jpg");
        for (int type = 1; type <= 5; type++) {
            Activity a = Robolectric.setupActivity(screens.get(type - 1));
            // This copy is effectively final, so the lambda below can capture it.
            int expected = type;
            waitFor(() -> shownPictures(a) == expected);
        }
        Activity intro = Robolectric.setupActivity(CompanyIntroductionActivity.class);
        RecyclerView grid = intro.findViewById(R.id.add_upload_image);
        // After two pictures are picked, tapping the next cell is refused with the toast saying at
        // most two pictures can be added.
        pickPictures(intro, grid, 2);
        row(grid, 2).performClick();
        waitToast("最多只能添加2张图片!");
    }

    @Test
    public void employeeSeesPicturesButNoAddAreaOrStaffEntry() throws Exception {
        // The picture is stored before the employee signs in, and the employee still sees it on
        // the licence screen.
        savedPicture(1, "http://127.0.0.1:1/licence.jpg");
        signInEmployee();
        ManagementLicenseActivity licence = Robolectric.setupActivity(ManagementLicenseActivity.class);
        waitFor(() -> shownPictures(licence) == 1);
        // For an employee the add area is hidden, and the manager screen hides the
        // staff-management entry.
        assertEquals(View.GONE, licence.findViewById(R.id.add_pics_rv).getVisibility());
        CompanyManagerActivity manager = Robolectric.setupActivity(CompanyManagerActivity.class);
        assertEquals(View.GONE, manager.findViewById(R.id.company_manager_staff_manage).getVisibility());
    }
}
