/*
 * Collects investment-proof photos and submits them for the current micro-enterprise application.
 * Picked images are shown in a three-column grid that always ends with an "add" tile. When the
 * user submits, the images are uploaded one at a time, each upload starting only after the
 * previous one succeeds, and the returned URLs are joined with commas. That URL string is then
 * posted with the user id, the serial number and image type 3, and on success the activity returns
 * RESULT_OK and closes.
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

public class InvestProofActivity extends BaseActivity {
    /**
     * The list always ends with the type-3 "add" placeholder added in initView, and real images
     * (type 1) are inserted in front of it. The real image count is therefore size() - 1.
     */
    private List<SuggestionReportAdapterItem> pics = new ArrayList<>();//图片集合
    private List<String> imgs = new ArrayList<>();
    /**
     * Matched in onActivityResult to recognise the chooser's result.
     */
    public static final int REQUEST_CODE_SELECT_IMAGE = 107;//选择图片

    @FindViewById(R.id.invest_proof_pics)
    private RecyclerView investProofPics;

    private SuggestionReportAdapter imageAdapter;//适配器

    @FindViewById(R.id.btn_keep)
    private Button submitBtn;//提交按钮

    @AppApplication.Manager
    private UserManager userManager;

    @AppApplication.Manager
    private MicroApplyQyInfoManager microApplyQyInfoManager;

    private ProgressDialog progressDialog;
    /**
     * Comma-joined URLs of the uploaded images, sent as imgUrl by commitData.
     */
    private String workImageUrls = "";
    StringBuilder workImageBuilder;//上传的图片路径
    /**
     * Read once in onCreate from the application info held by MicroApplyQyInfoManager, then posted
     * with the materials.
     */
    private String serialNum;//流水号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_proof);
        // Injection must run before initView, which uses the injected RecyclerView.
        ViewInjecter.inject(this);
        initView();
        //拿到流水号
        serialNum = microApplyQyInfoManager.getMicroAppInfo().getSerialNum();
    }

    //初始化View
    private void initView() {
        pics.add(new SuggestionReportAdapterItem(3, "", ""));
        // The grid has three columns and does not scroll vertically on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        investProofPics.setLayoutManager(layoutManager);
        imageAdapter = new SuggestionReportAdapter(this, pics);
        investProofPics.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the placeholder tile (view type 3) opens the image chooser. Taps on image
                // tiles are handled through their child views below.
                if (adapter.getItemViewType(position) == 3) {
                    startPictChoice();
                }
            }
        });
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.create_task_pic_delete://删除
                        // The whole list is refreshed after the item is removed.
                        pics.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.create_task_pic_image:
                        ArrayList<ImageBrowserInfo> tempPics = new ArrayList<>();
                        for (SuggestionReportAdapterItem item : pics) {
                            ImageBrowserInfo info = ImageBrowserInfo.createFromPath(item.getFilePath());
                            tempPics.add(info);
                        }
                        // Drops the placeholder's entry so browser indices line up with grid
                        // positions. With two images the list shrinks from 3 entries to 2, and
                        // tapping position 1 opens the second image.
                        tempPics.remove(tempPics.size() - 1);
                        ImageBrowserActivity.startActivity(getActivity(), tempPics, position, true);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_keep})
    public void onItemClickLisener(View view) {
        switch (view.getId()) {
            case R.id.btn_keep://提交
                // A size below 2 means the list holds only the placeholder.
                if (pics.size() < 2) {
                    showToast("请添加图片！");
                } else {
                    startUpload();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 开始提交
     */
    private void startUpload() {
        progressDialog = createProgressDialog("正在上传图片...", false);
        if (pics.size() > 1) {
            workImageUrls = "";
            // A fresh builder on each submit keeps URLs from an earlier failed attempt out of the
            // result.
            workImageBuilder = new StringBuilder();
            uploadPics(0);
        } else {
            commitData();
        }
    }

    //图片上传
    private void uploadPics(final int index) {
        Logger.log(3, TAG + "->uploadPics()->path:" + pics.get(index).getFilePath());
        // Each call uploads one file. The next index is started from the success callback, so the
        // uploads run strictly in sequence.
        FileUploader fileUploader = new FileUploader(AppConfig.getMicroUrl() + "addMicroImagesQY", pics.get(index).getFilePath(), new OnFileUploadListener<FileUploader.FileUploadResult>() {
            @Override
            public void onResult(int result, String msg, FileUploader.FileUploadResult fileUploadResult) {
                if (200 == result) {
                    workImageBuilder.append(fileUploadResult.url + ",");
                    // The last real image is at size() - 2. With two images (size 3), index 0
                    // moves on to 1, and at index 1 the check 2 < 2 fails, so the chain commits.
                    if (index + 1 < pics.size() - 1) {
                        uploadPics(index + 1);
                    } else {
                        // Removes the trailing comma, turning "u0,u1," into "u0,u1".
                        workImageUrls = workImageBuilder.substring(0, workImageBuilder.length() - 1);
                        commitData();
                    }
                } else {
                    // A failed upload ends the chain here: the dialog closes, the server message
                    // is shown and the button is enabled again.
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
     * 提交请求
     */
    private void commitData() {
        // Reuses the dialog created in startUpload, so commitData depends on startUpload having
        // run first.
        progressDialog.setMessage("正在提交...");
        AddMicroComMaterialRequster requester = new AddMicroComMaterialRequster(new OnResultListener<String>() {
            @Override
            public void onResult(int result, String msg, String data) {
                progressDialog.dismiss();
                if (result == 200) {
                    showToast("提交成功！");
                    Intent intent = new Intent();
                    // Tells the launching screen that the materials were saved.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    progressDialog.dismiss();
                    showToast(msg);
                }
            }
        });
        requester.userId = userManager.getCurrentUserInfo().getUserId();
        // Type 3 marks this screen's images, while LaborContracActivity sends 2.
        requester.imgType = 3;
        requester.imgUrl = workImageUrls;
        requester.serialNum = serialNum;
        requester.doPost();
    }

    /**
     * 跳转多张图片选择
     */
    private void startPictChoice() {
        Intent intent = new Intent(getActivity(), SystemMultiImageChooserActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_IMAGE:
                    ArrayList<String> resultData = data.getStringArrayListExtra("data");
                    Logger.log(1, TAG + " -> onActivityResult -> : " + resultData.toString());
                    for (String path : resultData) {
                        // Inserting at index 0 keeps the placeholder last but reverses the batch.
                        // Picking [a, b] gives the order b, a, then any earlier images, then the
                        // placeholder.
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
