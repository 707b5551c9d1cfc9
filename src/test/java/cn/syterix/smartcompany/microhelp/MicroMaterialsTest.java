/*
 * Tests cover the materials checklist and its upload screens. The checklist ticks a category tile
 * when a picture of that type is stored. The generic upload screen stores a contract under the
 * chosen person and deletes it again. Each per-document screen stores its own image type. A
 * licence with its only new picture removed is refused. hubSaved writes the serial number where
 * these screens find it when started directly, and ticked reads which drawable a tile's background
 * was built from.
 */
package cn.syterix.smartcompany.microhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.microapplymanager.MicroApplyQyInfoManager;
import cn.syterix.smartcompany.core.requester.entity.MicroApplyQyInfo;
import cn.syterix.smartcompany.core.requester.entity.SaveMicroApplyInfo;
import cn.syterix.smartcompany.ui.activity.microhelp.MicroCompanyInvestorActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.MicroCompanyMaterialsActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.materials.AccountOpenProofActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.materials.AdministrationLicenseActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.materials.BusinessLicenseActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.materials.CompanyPolicyActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.materials.EmployeeIdCardActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.materials.ImageUploadAndModActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.materials.InvestProofActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.materials.LaborContracActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.materials.OperatingSiteActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.materials.OtherProofActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.materials.TaxProofActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class MicroMaterialsTest extends MicroTestBase {

    /** What the hub keeps for the materials screens: the application's serial number. */
    private static void hubSaved() {
        // Only the serial number is set, since that is all the upload screens are given to read.
        SaveMicroApplyInfo s = new SaveMicroApplyInfo();
        s.setSerialNum(SERIAL);
        AppApplication.getInstance().getManager(MicroApplyQyInfoManager.class).saveMicroAppInfo(s);
    }

    private static boolean ticked(Activity a, int tile) {
        // The shadow records the resource id the background drawable was made from, so a tile
        // counts as ticked only when that id is bg_finish.
        return shadowOf(a.findViewById(tile).getBackground()).getCreatedFromResId() == R.drawable.bg_finish;
    }

    @Test
    public void categoriesAreTickedWhenTheirPicturesAreStored() {
        apply("0", 3, 1, "1");
        for (int t = 0; t < 7; t++) material(t, "http://x/" + t + ".jpg", "");
        MicroApplyQyInfo info = new MicroApplyQyInfo();
        info.setNeedApproval("1");
        MicroCompanyMaterialsActivity a = start(MicroCompanyMaterialsActivity.class, new Intent().putExtra("applyInfo", info));
        // The khzm tile is the signal that loading is done; the other tiles are then checked
        // without waiting.
        waitFor(() -> ticked(a, R.id.tv_khzm_page));
        for (int tile : new int[]{R.id.tv_yyzz_page, R.id.tv_jyrysfz_page, R.id.tv_jyryldht_page, R.id.tv_tzzm_page, R.id.tv_ssjnzm_page, R.id.tv_jycd_page})
            assertTrue(ticked(a, tile));
        // tv_xzxkz_page stays unticked with these seven types stored, and submit is asserted
        // disabled in that state.
        assertFalse(ticked(a, R.id.tv_xzxkz_page));
        assertFalse(a.findViewById(R.id.btn_submit).isEnabled());

        click(a, R.id.tv_jyryldht_page);
        Intent up = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageUploadAndModActivity.class.getName(), up.getComponent().getClassName());
        assertEquals(2, up.getIntExtra("selType", -1));
        assertEquals("http://x/2.jpg,", up.getStringExtra("data"));
    }

    @Test
    public void contractPicturesAreUploadedForThePickedPersonAndDeleted() throws Exception {
        apply("0", 3, 1, "0");
        staff("1", "张三");
        hubSaved();
        Intent intent = new Intent().putExtra("selType", 2).putExtra("data", "");
        ImageUploadAndModActivity a = start(ImageUploadAndModActivity.class, intent);
        // staffNameList is read by reflection, and the name picker is opened only after the
        // employee names have loaded.
        waitFor(() -> !((ArrayList<?>) field(a, "staffNameList")).isEmpty());
        click(a, R.id.upload_staff_name_select);
        // btnSubmit confirms the picker's current choice; 张三 is the only employee seeded, so he is
        // selected.
        click(a, R.id.btnSubmit);
        assertEquals("张三", text(a, R.id.upload_staff_name_select));
        pickPictures(a, a.findViewById(R.id.upload_license_image_rv), 1);
        click(a, R.id.btn_keep);
        waitToast("所有照片上传成功");
        // storedOne returns null unless exactly one record exists, so these checks also prove a
        // single record was written.
        JSONObject m = storedOne("microMaterials");
        assertEquals("2", m.getString("imgType"));
        assertEquals("张三", m.getString("remarks"));
        // "/files/" in the URL shows the picture went through upload and not just the local path.
        assertTrue(m.getString("imgUrl").contains("/files/"));

        // The intent is reused, and putExtra replaces data with the stored URL plus the trailing
        // comma, the same form the checklist passes.
        ImageUploadAndModActivity again = start(ImageUploadAndModActivity.class, intent.putExtra("data", m.getString("imgUrl") + ","));
        row(again.findViewById(R.id.upload_license_image_rv), 0).findViewById(R.id.pic_delete).performClick();
        click(again, R.id.btn_keep);
        waitToast("删除成功");
        // Deleting the only picture and keeping removes the stored record entirely.
        assertEquals(0, stored("microMaterials").length());
    }

    @Test
    public void perDocumentScreensUploadTheirOwnType() throws Exception {
        apply("0", 3, 1, "0");
        hubSaved();
        // Each row holds a screen, its picture grid, and the imgType that screen must store.
        Object[][] screens = {{AccountOpenProofActivity.class, R.id.account_open_pics, 6},
                {AdministrationLicenseActivity.class, R.id.administration_license_pics, 7},
                {CompanyPolicyActivity.class, R.id.company_polcy_pics, 8}, {EmployeeIdCardActivity.class, R.id.id_card_pics, 1},
                {InvestProofActivity.class, R.id.invest_proof_pics, 3}, {LaborContracActivity.class, R.id.labor_ontract_pics, 2},
                {OperatingSiteActivity.class, R.id.operating_pics, 5}, {OtherProofActivity.class, R.id.other_pics, 9},
                {TaxProofActivity.class, R.id.tax_proof_pics, 4}, {BusinessLicenseActivity.class, R.id.upload_license_image_rv, 0}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked") Class<? extends Activity> c = (Class<? extends Activity>) s[0];
            // Each screen starts with one old picture and gets one new one.
            Activity a = start(c, new Intent().putExtra("data", "http://x/old.jpg"));
            pickPictures(a, a.findViewById((int) s[1]), 1);
            click(a, R.id.btn_keep);
            // The screen finishing is the sign that its save went through.
            waitFor(a::isFinishing);
            JSONArray all = stored("microMaterials");
            // The last record is read, so each screen's own type is checked and not an earlier
            // one.
            assertEquals(String.valueOf(s[2]), all.getJSONObject(all.length() - 1).getString("imgType"));
        }
        // Ten screens leave ten records, so each keep adds a record without replacing another
        // screen's.
        assertEquals(10, stored("microMaterials").length());
        // Started with no intent, the investor screen is asserted to stay open.
        assertFalse(start(MicroCompanyInvestorActivity.class, null).isFinishing());
    }

    @Test
    public void licenceWithItsOnlyNewPictureDeletedIsNotSubmitted() throws Exception {
        apply("0", 3, 1, "0");
        hubSaved();
        BusinessLicenseActivity a = start(BusinessLicenseActivity.class, new Intent().putExtra("data", "http://x/old.jpg"));
        RecyclerView grid = a.findViewById(R.id.upload_license_image_rv);
        // The grid now holds the old picture at 0 and the new one at 1.
        pickPictures(a, grid, 1);
        row(grid, 1).findViewById(R.id.create_task_pic_delete).performClick();
        click(a, R.id.btn_keep);
        // With the new picture gone only the old one remains, and keep refuses with a toast and
        // stores nothing.
        assertEquals("请先添加图片", toast());
        assertEquals(0, stored("microMaterials").length());
    }
}
