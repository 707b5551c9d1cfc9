/*
 * Exercises the materials tab (tab index 4) of the table activity. The shared open step picks the
 * first material type, confirms it with btnSubmit, and waits until the grid has laid out every
 * adapter item. One test feeds a temporary picture back as the chooser's result and saves it, then
 * checks the stored material record and the tablee flag. The other seeds two records, deletes one
 * from the grid, saves, and checks that only the other one survives.
 */
package cn.syterix.smartcompany.famousbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.FamousBrandTableActivity;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.frag.FragmentFamousBrandMaterialUploadFragment;
import cn.syterix.smartcompany.ui.activity.image.SystemMultiImageChooserActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** The materials tab: a type from the dictionary, pictures uploaded and registered, deleted ones gone. */
public class FamousBrandMaterialTest extends FamousTestBase {

    /**
     * These fields are set by openWithType, so each test calls it before reading them.
     */
    private FamousBrandTableActivity a;
    private View page;
    private RecyclerView grid;

    /** Opens the materials tab and picks the first type (营业执照). */
    private void openWithType() throws Exception {
        a = table(0);
        page = tab(a, 4, FragmentFamousBrandMaterialUploadFragment.class).getView();
        grid = page.findViewById(R.id.upload_image_rv);
        page.findViewById(R.id.upload_image_type_select).performClick();
        a.findViewById(R.id.btnSubmit).performClick();
        // Waiting until the child count equals the item count makes getChildAt usable for every
        // item.
        waitFor(() -> grid.getChildCount() == grid.getAdapter().getItemCount());
    }

    @Test
    public void picturesAreUploadedAndRegisteredUnderTheType() throws Exception {
        seedApply("1", "11110");
        openWithType();
        // With no pictures yet, the grid's single item is the cell that opens the image chooser.
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SystemMultiImageChooserActivity.class.getName(), chooser.intent.getComponent().getClassName());
        // The content is never decoded; the test only checks that a .jpg URL gets stored.
        File picture = File.createTempFile("licence", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The path comes back under the data extra as a one-element list, and the grid grows to
        // two items at once, before anything is uploaded.
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("data", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        assertEquals(2, grid.getAdapter().getItemCount());

        page.findViewById(R.id.btn_keep).performClick();
        // The upload, the server record and the grid refresh finish at different times, so all
        // three conditions are awaited together.
        waitFor(() -> stored("famousMaterials").length() == 1 && grid.getAdapter().getItemCount() == 2
                && grid.getAdapter().getItemViewType(0) == 2);
        JSONObject m = stored1("famousMaterials");
        assertEquals("1", m.getString("type"));
        assertTrue(m.getString("imageUrl").endsWith(".jpg"));
        // Saving materials also sets tablee on the application, which is the flag behind the main
        // screen's material tick.
        assertEquals("1", stored1("famousApplies").getString("tablee"));
    }

    @Test
    public void aDeletedPictureIsGoneFromTheList() throws Exception {
        seedApply("1", "11111");
        // Both records carry SN, so both belong to the seeded application even though their types
        // differ.
        put("famousMaterials", new JSONObject().put("serialNum", SN).put("type", "1").put("imageUrl", serverUrl() + "files/a.jpg").toString());
        put("famousMaterials", new JSONObject().put("serialNum", SN).put("type", "2").put("imageUrl", serverUrl() + "files/b.jpg").toString());
        openWithType();
        assertEquals(2, grid.getAdapter().getItemCount());
        // Deleting the first cell and then saving leaves only the type 2 record, both on the
        // server and in the grid.
        grid.getChildAt(0).findViewById(R.id.pic_delete).performClick();
        page.findViewById(R.id.btn_keep).performClick();
        waitFor(() -> stored("famousMaterials").length() == 1 && grid.getAdapter().getItemCount() == 1);
        assertEquals("2", stored1("famousMaterials").getString("type"));
    }
}
