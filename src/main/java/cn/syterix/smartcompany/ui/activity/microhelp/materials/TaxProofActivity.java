/*
 * Lets the user pick tax-proof images, uploads them one at a time, then submits the comma-joined
 * image URLs with the application serial number as image type 4. The grid's list pics starts with
 * a single type-3 "add image" item, and chosen images are inserted at the front so that item stays
 * last; the upload and preview code treat the last entry as that placeholder. The submit button
 * calls startUpload, which walks uploadPics through each real image and collects URLs in
 * workImageBuilder. Each next upload starts from the previous upload's callback, and commitData
 * runs after the last one. A successful commit returns RESULT_OK to the caller and closes the
 * screen; any failure dismisses the progress dialog and shows the server message.
 */
package cn.syterix.smartcompany.ui.activity.microhelp.materials;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class TaxProofActivity extends BaseActivity {

    @FindViewById(R.id.tax_proof_pics)
    private RecyclerView taxProofPics;//图片列表

    @FindViewById(R.id.btn_keep)
    private Button submitBtn;//提交按钮

    private SuggestionReportAdapter imageAdapter;

    @AppApplication.Manager
    private UserManager userManager;// 用户信息

    @AppApplication.Manager
    private MicroApplyQyInfoManager microApplyQyInfoManager;// 微型企业申请信息

    private String serialNum;//申请的编号

    /**
     * Request code that onActivityResult matches to recognise the result of the multi-image
     * chooser started by startPictChoice.
     */
    public static final int REQUEST_CODE_SELECT_IMAGE = 0x6b;

    private ProgressDialog progressDialog;//进度条

    /**
     * The last element is the placeholder, so real images occupy indices 0 to size() - 2, and
     * size() < 2 means no image has been chosen.
     */
    private List<SuggestionReportAdapterItem> pics = new ArrayList<>();//带上传的图片列表
    private List<String> imgs = new ArrayList<>();
    /**
     * Accumulates "url," for each uploaded image in upload order; the last step of uploadPics
     * trims the final comma into workImageUrls.
     */
    StringBuilder workImageBuilder;
    private String workImageUrls = "";//将列表内容以,隔开，可直接上传

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tax_proof);
        ViewInjecter.inject(this);

        initView();
        // The application serial number is captured once here and later sent by commitData as
        // serialNum.
        serialNum = microApplyQyInfoManager.getMicroAppInfo().getSerialNum();
    }

    // 初始化界面
    private void initView() {
        // 类型3为"添加图片"项
        pics.add(new SuggestionReportAdapterItem(3, "", ""));
        // Three columns, with vertical scrolling turned off on the layout manager so the grid
        // itself does not scroll.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        taxProofPics.setLayoutManager(layoutManager);
        imageAdapter = new SuggestionReportAdapter(this, pics);
        taxProofPics.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the placeholder item (view type 3) opens the image chooser; taps on image
                // items are handled by the child-click listener below.
                if (adapter.getItemViewType(position) == 3) {
                    TaxProofActivity.this.startPictChoice();
                }
            }
        });

        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.create_task_pic_delete:
                        // Removes the tapped entry by its adapter position and redraws the whole
                        // grid.
                        pics.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.create_task_pic_image:
                        // Builds a preview list from every entry's file path, then drops the last
                        // one (the placeholder) so the tapped position points at the same image in
                        // the browser; with pics [b, a, add], tapping a at position 1 opens the
                        // browser on a.
                        ArrayList<ImageBrowserInfo> tempPics = new ArrayList<>();
                        for (SuggestionReportAdapterItem item : pics) {
                            ImageBrowserInfo info = ImageBrowserInfo.createFromPath(item.getFilePath());
                            tempPics.add(info);
                        }
                        tempPics.remove(tempPics.size() - 1);
                        ImageBrowserActivity.startActivity(getActivity(), tempPics, position, true);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_keep})
    public void onItemClickLisener(View v) {
        switch (v.getId()) {
            case R.id.btn_keep:
                // With only the placeholder left the list size is 1, so at least one real image is
                // required before uploading.
                if (pics.size() < 2) {
                    showToast("请添加图片！");
                } else {
                    startUpload();
                }
                break;
        }
    }


    // 开始图片上传，逐张上传
    private void startUpload() {
        // The dialog is created before the first upload, reused by commitData for its submit
        // message, and dismissed by whichever callback ends the run.
        progressDialog = createProgressDialog("正在上传图片...", false);
        if (pics.size() > 1) {
            // Reset before each run so URLs from an earlier failed attempt are not sent again.
            workImageUrls = "";
            workImageBuilder = new StringBuilder();
            uploadPics(0);
        } else commitData();
    }

    /**
     * 用来挑选第几张图片，如果="pics.size() - 1" 表示图片已上传完毕*/
    private void uploadPics(final int index) {
        // Each call uploads one file and, on success, calls itself with index + 1 from the
        // callback, so uploads run strictly in order and never overlap.
        Logger.log(3, TAG + "->uploadPics()->path:" + pics.get(index).getFilePath());
        FileUploader fileUploader = new FileUploader(AppConfig.getMicroUrl() + "addMicroImagesQY", pics.get(index).getFilePath(), new OnFileUploadListener<FileUploader.FileUploadResult>() {
            @Override
            public void onProgress(long writeBytes, long totalBytes) {
                // do nothing
            }

            @Override
            public void onResult(int errorCode, String msg, FileUploader.FileUploadResult result) {
                // A non-200 code stops the chain at the failing image; the images already uploaded
                // in this run are not committed.
                if (200 == errorCode) {
                    // 更新状态
                    workImageBuilder.append(result.url + ",");
                    // 是否继续上传
                    if (index + 1 < pics.size() - 1) {
                        // The chain stops before the placeholder at index size() - 1: with pics
                        // [b, a, add] (size 3), index 0 succeeds and 1 < 2, so index 1 is
                        // uploaded; then 2 < 2 fails and the run moves to commit.
                        uploadPics(index + 1);
                    } else {
                        // Drops the trailing comma, so "u1,u2," becomes "u1,u2", which is sent as
                        // imgUrl.
                        workImageUrls = workImageBuilder.substring(0, workImageBuilder.length() - 1);
                        commitData();
                    }
                } else {
                    progressDialog.dismiss();
                    showToast(msg);
                    submitBtn.setEnabled(true);
                }
            }
        });

        fileUploader.start();
    }

    /**
     * 提交后台数据*/
    private void commitData() {
        // Reuses the dialog created in startUpload, so this method must only run after
        // startUpload.
        progressDialog.setMessage("正在提交...");
        AddMicroComMaterialRequster requster = new AddMicroComMaterialRequster(new OnResultListener<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                progressDialog.dismiss();
                // On success the caller receives RESULT_OK with an empty intent and this screen
                // closes; on failure it stays open so the user can submit again.
                if (code == 200) {
                    showToast("提交成功！");
                    Intent intent = new Intent();
                    TaxProofActivity.this.setResult(Activity.RESULT_OK, intent);
                    TaxProofActivity.this.finish();
                } else {
                    progressDialog.dismiss();
                    showToast(msg);
                }
            }
        });

        // The fields are filled after the listener is built and before doPost sends them.
        requster.userId = userManager.getCurrentUserInfo().getUserId();
        requster.imgType = 4;//图片分类：完税证明
        requster.imgUrl = workImageUrls;
        requster.serialNum = serialNum;//申请编号：
        requster.doPost();
    }

    private void startPictChoice() {
        Intent intent = new Intent(getActivity(), SystemMultiImageChooserActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled chooser results are ignored, which leaves the list unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_SELECT_IMAGE:
                //图片选择
                ArrayList<String> resultData = data.getStringArrayListExtra("data");
                Logger.log(1, TAG + " -> onActivityResult -> : " + resultData.toString());
                // Each path is inserted at index 0, which keeps the placeholder last but reverses
                // the chosen order: choosing [a, b] on an empty grid gives [b, a, add].
                for (String path : resultData) {
                    // 类型1为图片项
                    pics.add(0, new SuggestionReportAdapterItem(1, path, ""));
                }
                imageAdapter.notifyDataSetChanged();
                break;
        }
    }

}
