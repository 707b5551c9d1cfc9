/*
 * Lets the user pick images for an account opening proof, uploads them one at a time, and then
 * posts their URLs as a single material record. initView builds a three-column grid whose backing
 * list pics always ends with a type 3 "add" item, and images returned by the chooser are inserted
 * before it. The submit click checks that at least one real image exists. startUpload, uploadPics
 * and commitData then run as a chain through upload callbacks, sharing workImageBuilder,
 * workImageUrls and progressDialog. A successful post returns RESULT_OK and finishes; a failure
 * re-enables the submit button so the user can retry.
 */
package cn.syterix.smartcompany.ui.activity.microhelp.materials;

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

/**
 * 开户证明
 */

public class AccountOpenProofActivity extends BaseActivity {
    @AppApplication.Manager
    private UserManager userManager;
    @AppApplication.Manager
    private MicroApplyQyInfoManager microApplyQyInfoManager;
    private ProgressDialog progressDialog;
    /**
     * 上报机构流水号
     */
    private String serialNum;

    @FindViewById(R.id.account_open_pics)
    private RecyclerView accountOpenPics;
    private SuggestionReportAdapter imageAdapter;
    /**
     * Backing list of the grid adapter: images sit at the front and the type 3 add item stays
     * last, so size minus one is the number of real images (two images give size 3).
     */
    private List<SuggestionReportAdapterItem> pics = new ArrayList<>();
    private List<String> imgs = new ArrayList<>();
    /**
     * Passed to the image chooser in startPictChoice and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT_IMAGE = 107;
    /**
     * Comma-joined URLs of the uploaded images, set at the end of uploadPics and posted as imgUrl
     * by commitData; it is reset to empty at the start of each upload run.
     */
    private String workImageUrls = "";
    /**
     * Receives each uploaded URL followed by a comma; startUpload recreates it so that URLs from
     * an earlier failed run are not carried over.
     */
    StringBuilder workImageBuilder;
    /**
     * 提交
     */
    @FindViewById(R.id.btn_keep)
    private Button submitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_open_proof);
        // Injection must follow setContentView so the annotated views can be found, and must
        // precede initView, which uses the grid view.
        ViewInjecter.inject(this);
        initView();
        // Read once here and sent with the post in commitData.
        serialNum = microApplyQyInfoManager.getMicroAppInfo().getSerialNum();
    }

    /**
     * 初始化View
     */
    private void initView(){
        // 类型 3 为“添加图片”项
        pics.add(new SuggestionReportAdapterItem(3,"", ""));
        // Three columns per row, with vertical scrolling turned off in the layout manager itself.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        accountOpenPics.setLayoutManager(layoutManager);
        imageAdapter = new SuggestionReportAdapter(this, pics);
        accountOpenPics.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add item opens the chooser; taps on an image's own views go to the
                // child listener below.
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
                        // Removes the tapped item from the backing list and redraws the whole
                        // grid.
                        pics.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.create_task_pic_image:
                        ArrayList<ImageBrowserInfo> tempPics = new ArrayList<>();
                        for (SuggestionReportAdapterItem item : pics) {
                            ImageBrowserInfo info = ImageBrowserInfo.createFromPath(item.getFilePath());
                            tempPics.add(info);
                        }
                        // Drops the entry built from the trailing add item, so the browser
                        // receives only real images. Because images precede the add item, position
                        // indexes this list directly.
                        tempPics.remove(tempPics.size() - 1);
                        ImageBrowserActivity.startActivity(getActivity(),tempPics,position,true);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_keep})
    public void onItemClickLisener(View view) {
        switch (view.getId()) {
            case R.id.btn_keep:
                // A size below 2 means only the add item is present, so no image has been chosen
                // yet.
                if (pics.size() < 2) {
                    showToast("请添加图片！");
                    return;
                }
                startUpload();
                break;
        }
    }

    /**
     * 开始上传
     */
    private void startUpload() {
        progressDialog = createProgressDialog("正在上传图片...", false);
        // Stays disabled through the upload and the post; each failure callback turns it back on.
        submitBtn.setEnabled(false);
        if (pics.size() > 1) {
            workImageUrls = "";
            workImageBuilder = new StringBuilder();
            uploadPics(0);
        } else {
            commitData();
        }
    }

    /**
     * 上传图片，逐张递归上传，全部完成后提交
     */
    private void uploadPics(final int index) {
        Logger.log(3, TAG + "->uploadPics()->path:" + pics.get(index).getFilePath());
        FileUploader fileUploader = new FileUploader(AppConfig.getMicroUrl() + "addMicroImagesQY", pics.get(index).getFilePath(), new OnFileUploadListener<FileUploader.FileUploadResult>() {
            @Override
            public void onResult(int result, String msg, FileUploader.FileUploadResult fileUploadResult) {
                if (200 == result) {
                    workImageBuilder.append(fileUploadResult.url + ",");
                    // Real images occupy indexes 0 to size-2. With three images (size 4), index 0
                    // and index 1 continue the chain; at index 2 the test 3 < 3 fails, so
                    // commitData runs.
                    if (index + 1 < pics.size() - 1) {
                        uploadPics(index + 1);
                    } else {
                        // Strips the trailing comma, so "u1,u2," becomes "u1,u2".
                        workImageUrls = workImageBuilder.substring(0, workImageBuilder.length() - 1);
                        commitData();
                    }
                } else {
                    // The chain stops here and the URLs uploaded so far are not posted; the next
                    // submit starts again from index 0.
                    progressDialog.dismiss();
                    showToast(msg);
                    submitBtn.setEnabled(true);
                }
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {

            }
        });
        fileUploader.start();
    }

    /**
     * 提交
     */
    private void commitData() {
        // Reuses the dialog created in startUpload, so commitData must run after it.
        progressDialog.setMessage("正在提交...");

        AddMicroComMaterialRequster requester = new AddMicroComMaterialRequster(new OnResultListener<String>() {
            @Override
            public void onResult(int result, String msg, String data) {
                progressDialog.dismiss();
                if (result == 200) {
                    showToast("提交成功！");
                    Intent intent = new Intent();
                    // Reports success to the launching screen before closing.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    progressDialog.dismiss();
                    showToast(msg);
                    submitBtn.setEnabled(true);
                }
            }
        });
        requester.userId = userManager.getCurrentUserInfo().getUserId();
        // The type value is the only field that differs from the administration licence screen,
        // which posts the same fields with 7.
        requester.imgType = 6;
        requester.imgUrl = workImageUrls;
        requester.serialNum = serialNum;
        requester.doPost();
    }

    /**
     * 启动图片选择页面
     */
    private void startPictChoice() {
        Intent intent = new Intent(getActivity(), SystemMultiImageChooserActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser leaves the list unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SELECT_IMAGE:
                ArrayList<String> resultData = data.getStringArrayListExtra("data");
                Logger.log(1, TAG + " -> onActivityResult -> : " + resultData.toString());
                for (String path : resultData) {
                    // Inserting at index 0 keeps the add item last but reverses the chosen order:
                    // choosing p1 then p2 gives p2, p1, add.
                    pics.add(0, new SuggestionReportAdapterItem(1, path, ""));
                }
                imageAdapter.notifyDataSetChanged();
                break;
        }
    }
}
