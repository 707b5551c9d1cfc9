/*
 * Drives the image chooser through both of its dialog choices under Robolectric. For the album, a
 * fake MediaStore provider lists three real JPEG files. The chooser first asks for storage
 * permission, then opens MultiImageSelectActivity. The ticked paths come back as the chooser's
 * "data" result, in tick order and capped by max_count. For the camera, the test writes a JPEG
 * where the capture intent's output Uri points. It then checks that the chooser returns one
 * non-empty file path and that the original shot is gone.
 */
package cn.syterix.smartcompany.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;

import cn.syterix.smartcompany.AppTestBase;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.image.MultiImageSelectActivity;
import cn.syterix.smartcompany.ui.activity.image.SystemMultiImageChooserActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImagePickingTest {

    /** The device's picture store, holding the given files. */
    public static class Pictures extends ContentProvider {
        /**
         * Static so a test can set the files before registering the provider; it starts empty and
         * is shared by all tests.
         */
        static String[] paths = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query gets one row per entry in paths under the DATA column, whatever the Uri,
            // projection, selection or sort order.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String p : paths) {
                c.addRow(new Object[]{p});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Writes a real 40x30 JPEG, creating missing parent directories, so the album and the chooser
     * can decode the file.
     */
    private static File jpeg(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * max_count 2 limits how many pictures can be picked; setup shows the source dialog, where
     * item 0 is the album and item 1 the camera.
     */
    private static SystemMultiImageChooserActivity chooseFromDialog(int which) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemMultiImageChooserActivity.class)
                .putExtra("max_count", 2);
        SystemMultiImageChooserActivity chooser = Robolectric.buildActivity(SystemMultiImageChooserActivity.class, intent)
                .setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(which);
        return chooser;
    }

    @Test
    public void albumReturnsTheTickedPictures() throws Exception {
        File dir = Environment.getExternalStorageDirectory();
        Pictures.paths = new String[]{jpeg(new File(dir, "DCIM/a.jpg")).getPath(),
                jpeg(new File(dir, "DCIM/b.jpg")).getPath(), jpeg(new File(dir, "DCIM/c.jpg")).getPath()};
        // Registering under MediaStore's authority routes the album's queries of the image store
        // to Pictures.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Pictures());

        SystemMultiImageChooserActivity chooser = chooseFromDialog(0);
        // Storage is asked for first; once granted, the album opens.
        assertEquals(4, shadowOf(chooser).getNextStartedActivityForResult().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The reply must use the same request code 4 so the chooser links it to its storage
        // request; the shadow grant is made first so any re-check also passes.
        chooser.onRequestPermissionsResult(4, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent albumIntent = shadowOf(chooser).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectActivity.class.getName(), albumIntent.getComponent().getClassName());

        MultiImageSelectActivity album = Robolectric.buildActivity(MultiImageSelectActivity.class, albumIntent).setup().get();
        GridView grid = album.findViewById(R.id.multi_image_grid);
        assertEquals(3, grid.getCount());
        // Ticks c, then a, then b; with max_count 2 the third tick is refused, so the result is c
        // then a.
        for (int i : new int[]{2, 0, 1}) {
            grid.performItemClick(null, i, i);
        }
        album.findViewById(R.id.multi_image_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());

        // Hands the album's result intent back to the chooser, as if the album had returned.
        shadowOf(chooser).receiveResult(albumIntent, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        assertTrue(chooser.isFinishing());
        assertEquals(Arrays.asList(Pictures.paths[2], Pictures.paths[0]),
                shadowOf(chooser).getResultIntent().getStringArrayListExtra("data"));
    }

    @Test
    public void cameraReturnsTheTakenPicture() throws Exception {
        // The camera path needs mounted external storage to place its output file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Granting the camera permission beforehand lets the chooser go straight to the capture
        // intent, with no permission round.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SystemMultiImageChooserActivity chooser = chooseFromDialog(1);
        Intent camera = shadowOf(chooser).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri's path starts with /external/; the rest is resolved under external
        // storage, and the test writes the picture the camera would have saved there.
        File shot = jpeg(new File(Environment.getExternalStorageDirectory(), out.getPath().substring("/external/".length())));

        // The camera returns no data intent, so the chooser must read the picture from its own
        // output Uri.
        shadowOf(chooser).receiveResult(camera, Activity.RESULT_OK, null);
        // The chooser finishes only after handling the picture, which may not happen at once, so
        // the test waits.
        AppTestBase.waitFor(chooser::isFinishing);
        ArrayList<String> data = shadowOf(chooser).getResultIntent().getStringArrayListExtra("data");
        assertEquals(1, data.size());
        assertTrue(new File(data.get(0)).length() > 0);
        // The returned file is non-empty while the shot itself is gone, so the result is a new
        // file made from it.
        assertFalse(shot.exists());
    }
}
