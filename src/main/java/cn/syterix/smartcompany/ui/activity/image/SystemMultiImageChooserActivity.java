/*
 * Shows a two-item choice dialog over an empty layout and returns chosen image paths to the
 * caller. The first item opens MultiImageSelectActivity, and the second captures a photo with the
 * system camera into a temp JPEG. Each route checks its runtime permission first; if it is
 * missing, onRequestPermissionsResult resumes the same route on a grant or finishes on a refusal.
 * The camera target path lives in fileName and survives recreation through the saved state.
 * onActivityResult hands that path to addFile, which rescales the photo to the screen, writes a
 * new JPEG, deletes the original and returns a one-item path list under "data", while album
 * results are passed back as received.
 */
package cn.syterix.smartcompany.ui.activity.image;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import cn.common.library.imageloader.ImageLoadListener;
import cn.common.library.imageloader.ImageLoadOptions;
import cn.common.library.imageloader.ImageLoadSize;
import cn.common.library.imageloader.ImageLoader;
import cn.common.library.imageloader.ImageScaleType;
import cn.common.library.util.Logger;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.data.sdcard.PathConfig;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.utils.ProviderUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class SystemMultiImageChooserActivity extends BaseActivity {

    /**
     * Activity request codes passed to startActivityForResult and matched in onActivityResult.
     */
    public static final int REQUEST_CODE_OPEN_ALBUM = 2;
    public static final int REQUEST_CODE_OPEN_CAMERA = 3;
    /**
     * Permission request codes, distinct from the activity codes above, matched in
     * onRequestPermissionsResult to pick the route to resume.
     */
    private static final int PERMISSIONS_REQUEST_CALL_EXTERNAL_STORAGE = 4;
    private static final int PERMISSIONS_REQUEST_CALL_CAMERA = 5;

    /**
     * Absolute path of the temp JPEG the camera writes to. It is set before the camera permission
     * check so a later grant can reuse it, saved in onSaveInstanceState, and cleared once the
     * photo is handed to addFile.
     */
    private String fileName;

    /**
     * 通过 Uri 获取真实路径
     *
     * @param contentUri
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        String path = null;
        String uriPath = contentUri.toString();
        if (uriPath.startsWith("file://")) {
            path = uriPath.substring(7, uriPath.length());
        } else {
            // Other URIs are looked up through the content resolver's DATA column; the result
            // stays null when the query gives no cursor or no rows.
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(columnIndex);
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Only builds the File, named by the current time in milliseconds plus .jpg under the
     * PathConfig temp directory; nothing is created on disk, so callers make the parent
     * directories themselves.
     */
    @NonNull
    public static File createTempFile() {
        return new File(PathConfig.getTempFile(), System.currentTimeMillis() + ".jpg");
    }


    /**
     * An empty FrameLayout is the content, so the choice dialog is all the user sees; an optional
     * "title" extra becomes the dialog title.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);
        setContentView(frameLayout);

        String title = getIntent().getStringExtra("title");
        // Restores the camera path saved by onSaveInstanceState, so a camera result delivered to a
        // recreated activity still finds the photo.
        if (savedInstanceState != null) {
            fileName = savedInstanceState.getString("fileName");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (title != null) {
            builder.setTitle(title);
        }
        String[] types = {"相册选择", "相机拍摄"};
        builder.setItems(types, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // Album route: without storage permission a request is made, and its
                        // answer reaches onRequestPermissionsResult, which opens the album on a
                        // grant.
                        int permissionCheck = ContextCompat.checkSelfPermission(SystemMultiImageChooserActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(SystemMultiImageChooserActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CALL_EXTERNAL_STORAGE);
                        } else {
                            openAlbum();
                        }
                        break;
                    case 1:
                        // Camera route needs mounted external storage; otherwise it shows a toast
                        // and returns without finishing the activity.
                        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            showToast("请插入SD卡");
                            return;
                        }
                        // The target path is fixed before the permission check so
                        // onRequestPermissionsResult can reuse it; deleteOnExit only marks the
                        // file for removal when the VM exits.
                        File temp = createTempFile();
                        temp.getParentFile().mkdirs();
                        temp.deleteOnExit();
                        fileName = temp.getAbsolutePath();
                        int permissionCheckCamera = ContextCompat.checkSelfPermission(SystemMultiImageChooserActivity.this, Manifest.permission.CAMERA);
                        if (permissionCheckCamera != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(SystemMultiImageChooserActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CALL_CAMERA);
                        } else {
                            openCamera(fileName);
                        }
                    default:
                        break;
                }
            }
        });
        Dialog dialog = builder.create();
        // Cancelling the dialog closes the activity after 500 ms on the app-wide handler, with no
        // result set.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                AppApplication.HANDLER.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        });
        dialog.show();
    }

    /**
     * 打开相机
     */
    private void openCamera(String fileName) {
        Logger.log(1, TAG + " -> openCamera -> data:");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); //"android.media.action.IMAGE_CAPTURE"

        Uri uri;
        // Up to API 23 a plain file URI is passed; newer releases get a content URI from the app's
        // FileProvider, because from API 24 a file URI shared with another app is rejected.
        if (Build.VERSION.SDK_INT <= 23) {
            uri = Uri.fromFile(new File(fileName));
        } else {
            uri = FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), new File(fileName));
        }
        // With EXTRA_OUTPUT the camera writes the full-size photo to this URI rather than
        // returning it in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Any failure to start the camera is only logged. The activity then finishes with no
        // result set.
        try {
            startActivityForResult(intent, REQUEST_CODE_OPEN_CAMERA);
        } catch (Throwable e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * 选择相册
     */
    private void openAlbum() {
        Logger.log(1, TAG + " -> openAlbum -> data:");
        // Forwards the caller's max_count extra, or 100 when it is absent, to the multi-select
        // screen.
        Intent intent = new Intent(getActivity(), MultiImageSelectActivity.class);
        intent.putExtra("max_count", getIntent().getIntExtra("max_count", 100));
        startActivityForResult(intent, REQUEST_CODE_OPEN_ALBUM);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_OPEN_CAMERA:
                if (resultCode == RESULT_OK) {
                    // The path is read and the field cleared before the asynchronous load, so any
                    // state saved afterwards no longer holds it.
                    String fileName = this.fileName;
                    this.fileName = null;
                    addFile(fileName);
                } else {
                    // On a cancelled capture the temp file is only marked for deletion at VM exit,
                    // and the activity finishes with no result.
                    File temp = new File(this.fileName);
                    temp.deleteOnExit();
                    finish();
                }
                break;
            case REQUEST_CODE_OPEN_ALBUM:
                // Picker data is forwarded only when the picker returned OK with an intent;
                // otherwise the caller receives no result.
                if (resultCode == RESULT_OK && data != null) {
                    setResult(RESULT_OK, data);
                }
                finish();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Decodes the camera photo scaled CENTER_INSIDE to the screen's pixel size, for example within
     * 1080 by 1920, and then re-encodes it as JPEG at quality 90 into a fresh temp file. If the
     * load fails, it shows a toast and finishes with no result.
     */
    private void addFile(final String filePath) {
        ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder(filePath);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        builder.setImageLoadSize(new ImageLoadSize(displayMetrics.widthPixels, displayMetrics.heightPixels, ImageScaleType.CENTER_INSIDE));
        ImageLoader.getInstance().loadImage(builder.build(), new ImageLoadListener.SimpleImageLoadListener() {
            @Override
            public void onLoadFailed(String errorDesc) {
                showToast("图片加载失败！");
                finish();
            }

            @Override
            public void onLoadSuccessful(BitmapSource bitmapSource, Bitmap bitmap) {
                try {
                    File temp = createTempFile();
                    temp.getParentFile().mkdirs();
                    temp.deleteOnExit();
                    FileOutputStream fileOutputStream = new FileOutputStream(temp);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                        fileOutputStream.flush();
                    } finally {
                        fileOutputStream.close();
                    }

                    // The original photo is deleted only after the copy has been written and
                    // closed; an exception before this point keeps it.
                    new File(filePath).delete();

                    Intent intent = new Intent();
                    ArrayList<String> files = new ArrayList<>();
                    files.add(temp.getAbsolutePath());
                    // The result carries an ArrayList<String> under "data" holding just the new
                    // file's path.
                    intent.putStringArrayListExtra("data", files);
                    setResult(RESULT_OK, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("图片加载失败！");
                }
                finish();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera path across recreation; onCreate reads it back.
        outState.putString("fileName", fileName);
    }

    /**
     * Instance form of the static lookup, using this activity as the context.
     */
    public String getRealPathFromURI(Uri contentUri) {
        return getRealPathFromURI(this, contentUri);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Logger.log(1, TAG + " -> onRequestPermissionsResult -> data:" + permissions + grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A camera grant resumes with the path stored before the request, a storage grant opens the
        // album.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case PERMISSIONS_REQUEST_CALL_EXTERNAL_STORAGE:
                    openAlbum();
                    break;
                case PERMISSIONS_REQUEST_CALL_CAMERA:
                    openCamera(fileName);
                    break;
            }
        } else {
            // A refusal on either request, or an empty grant array as when the request is
            // interrupted, shows a toast and finishes with no result.
            showToast("获取权限失败");
            finish();
        }
    }
}
