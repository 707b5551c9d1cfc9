/*
 * Lets the user pick photos into a three-column grid, uploads them one at a time, and posts the
 * resulting URLs as one material record for the current application's serial number. The picture
 * list always ends with an add tile, chosen images are inserted before it, and every count check
 * allows for that tile. Submitting runs startUpload, which creates the progress dialog, then
 * uploadPics, which calls itself after each successful upload, then commitData, which reuses that
 * dialog and finishes with RESULT_OK on success. Any upload or post failure dismisses the dialog,
 * shows the server message and re-enables the submit button.
 */
package cn.syterix.smartcompany.ui.activity.microhelp.materials;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import cn.common.library.util.Logger;
import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.manager.microapplymanager.MicroApplyQyInfoManager;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.microenterpriseapplay.AddMicroComMaterialRequster;
import cn.syterix.smartcompany.core.requester.upload.FileUploader;
import cn.syterix.smartcompany.core.requester.upload.OnFileUploadListener;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.activity.complainreport.SuggestionReportAdapter;
import cn.syterix.smartcompany.ui.activity.complainreport.SuggestionReportAdapterItem;
import cn.syterix.smartcompany.ui.activity.image.ImageBrowserActivity;
import cn.syterix.smartcompany.ui.activity.image.ImageBrowserInfo;
import cn.syterix.smartcompany.ui.activity.image.SystemMultiImageChooserActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class OperatingSiteActivity extends BaseActivity {

    /**
     * Request code for the image chooser; onActivityResult acts only on results carrying this
     * code.
     */
    public static final int REQUEST_CODE_SELECT_IMAGE = 107;

    @FindViewById(R.id.btn_keep)
    private Button submitBtn;
    @FindViewById(R.id.operating_pics)
    private RecyclerView operatingPics;

    @AppApplication.Manager
    private MicroApplyQyInfoManager microApplyQyInfoManager;

    @AppApplication.Manager
    private UserManager userManager;

    /**
     * Created in startUpload and used by both the upload and post callbacks, so commitData must
     * only run after startUpload has set it.
     */
    private ProgressDialog progressDialog;
    private SuggestionReportAdapter imageAdapter;
    /**
     * Grid model: picked images followed by the type-3 add tile from initView, which stays last
     * because new images are inserted at index 0.
     */
    private List<SuggestionReportAdapterItem> pics = new ArrayList<>();
    private List<String> imgs = new ArrayList<>();
    /**
     * Comma-joined URLs of the uploaded images, reset on each submit and sent as imgUrl.
     */
    private String workImageUrls = "";
    private String serialNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operating_site);
        ViewInjecter.inject(this);
        initView();
        // Captured once at creation and reused for every submit from this screen.
        serialNum = microApplyQyInfoManager.getMicroAppInfo().getSerialNum();
    }

    private void initView() {
        // The add tile goes in first so that it is the only item and, after later inserts at the
        // front, always the last one.
        pics.add(new SuggestionReportAdapterItem(3, "", ""));
        // Three columns, with vertical scrolling turned off so the grid does not scroll on its
        // own.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        operatingPics.setLayoutManager(layoutManager);
        imageAdapter = new SuggestionReportAdapter(this, pics);
        operatingPics.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add tile opens the chooser; taps on image tiles are handled by the
                // child-click listener below.
                if (adapter.getItemViewType(position) == 3) {
                    startPictChoice();
                }
            }
        });


        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.create_task_pic_delete:
                        // The adapter was built on this same list, so position indexes pics
                        // directly.
                        pics.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.create_task_pic_image:
                        // Every item's path is wrapped, then the trailing add tile's entry is
                        // dropped; since that tile is last, position still points at the tapped
                        // image in the browser list.
                        ArrayList<ImageBrowserInfo> tempPics = new ArrayList<>();
                        for (SuggestionReportAdapterItem pic : pics) {
                            ImageBrowserInfo imageBrowserInfo = ImageBrowserInfo.createFromPath(pic.getFilePath());
                            tempPics.add(imageBrowserInfo);

                        }
                        tempPics.remove(tempPics.size() - 1);
                        ImageBrowserActivity.startActivity(getActivity(), tempPics, position, true);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.btn_keep)
    public void onItemClickLisener(View view) {
        switch (view.getId()) {
            case R.id.btn_keep:
                // A size of 1 means only the add tile, so at least one real image is required.
                if (pics.size() < 2) {
                    showToast("请添加图片！");
                } else {
                    // Disabled to block a second submit while uploads run; the failure callbacks
                    // turn it back on.
                    submitBtn.setEnabled(false);
                    startUpload();
                }
                break;
        }
    }

    private void startUpload() {
        progressDialog = createProgressDialog("正在上传图片...", false);
        if (pics.size() > 1) {
            workImageUrls = "";
            // A fresh builder so URLs from an earlier failed attempt are not sent again.
            workImageBuilder = new StringBuilder();
            uploadPics(0);
        } else {
            commitData();
        }


    }

    StringBuilder workImageBuilder;

    /**
     * Uploads the image at index and, on success, appends its URL plus a comma before moving to
     * the next, so images go strictly one after another. The chain stops at size minus 2, the last
     * real image: with three images and the tile, size is 4, and at index 2 the test 3 < 3 fails,
     * so the post starts.
     */
    private void uploadPics(final int index) {
        Logger.log(Log.DEBUG, TAG + "->uploadPics()->path:" + pics.get(index).getFilePath());
        FileUploader fileUploader = new FileUploader(AppConfig.getMicroUrl() + "addMicroImagesQY",
                pics.get(index).getFilePath(), new OnFileUploadListener<FileUploader.FileUploadResult>() {
            @Override
            public void onProgress(long bytesWritten, long totalSize) {

            }

            @Override
            public void onResult(int error, String message, FileUploader.FileUploadResult result) {
                if (200 == error) {
                    workImageBuilder.append(result.url + ",");
                    if (index + 1 < pics.size() - 1) {
                        uploadPics(index + 1);
                    } else {
                        // Drops the trailing comma, so "u1,u2," becomes "u1,u2".
                        workImageUrls = workImageBuilder.substring(0, workImageBuilder.length() - 1);
                        commitData();
                    }
                } else {
                    // A failed upload ends the chain; the next submit starts again from index 0
                    // with a new builder.
                    progressDialog.dismiss();
                    showToast(message);
                    submitBtn.setEnabled(true);
                }
            }
        });
        fileUploader.start();
    }

    private void commitData() {
        // Same dialog as the uploads, now showing the post stage.
        progressDialog.setMessage("正在提交...");

        AddMicroComMaterialRequster requester = new AddMicroComMaterialRequster(new OnResultListener<String>() {
            @Override
            public void onResult(int result, String msg, String resultData) {
                progressDialog.dismiss();
                // 200 is the success code; the caller receives RESULT_OK and this screen closes.
                if (200 == result) {

                    showToast("提交成功！");
                    Intent intent = new Intent();
                    // 设置结果，并进行传送
                    setResult(RESULT_OK, intent);
                    finish();

                } else {
                    progressDialog.dismiss();
                    showToast(msg);
                    submitBtn.setEnabled(true);
                }
            }
        });

        // 设置参数
        requester.userId = userManager.getCurrentUserInfo().getUserId();
        // Fixed image type sent with every record from this screen.
        requester.imgType = 5;
        requester.imgUrl = workImageUrls;
        requester.serialNum = serialNum;
        requester.doPost();
    }

    // 开始选择图片文件
    private void startPictChoice() {
        Intent intent = new Intent(getActivity(), SystemMultiImageChooserActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case REQUEST_CODE_SELECT_IMAGE:
                    ArrayList<String> resultData = data.getStringArrayListExtra("data");
                    Logger.log(1, TAG + " -> onActivityResult -> : " + resultData.toString());
                    for (String path : resultData) {
                        // Each path is inserted at index 0, so picking [a, b] onto [tile] gives
                        // [b, a, tile]: reverse order, with the tile still last.
                        pics.add(0, new SuggestionReportAdapterItem(1, path, ""));
                    }
                    imageAdapter.notifyDataSetChanged();
                    break;


                default:
                    break;
            }

        }
    }
}
