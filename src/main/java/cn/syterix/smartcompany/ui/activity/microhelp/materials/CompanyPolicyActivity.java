/*
 * Collects photos through a multi-image chooser, uploads them one after another and submits the
 * resulting URLs as material of type 8 for the current user and serial number. The pics list backs
 * the adapter grid and always ends with a single "add" tile, so its size minus one is the number
 * of chosen images. The viewer list is rebuilt from pics on each tap, so deletions need no second
 * list. Each upload callback starts the next upload, and the last one calls commitData. The
 * activity closes once the post succeeds.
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

public class CompanyPolicyActivity extends BaseActivity {

    @FindViewById(R.id.company_polcy_pics)
    private RecyclerView companyPolcyPics;
    private SuggestionReportAdapter imageAdapter;
    /**
     * Chosen local paths as type-1 items, followed by one type-3 "add" tile at the end.
     */
    private List<SuggestionReportAdapterItem> pics = new ArrayList<>();
    @FindViewById(R.id.btn_keep)
    private Button submitBtn;
    private List<String> imgs = new ArrayList<>();
    public static final int REQUEST_CODE_SELECT_IMAGE = 107;

    @AppApplication.Manager
    private MicroApplyQyInfoManager microApplyQyInfoManager;
    private String serialNum;
    private ProgressDialog progressDialog;
    @AppApplication.Manager
    private UserManager userManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_policy);
        ViewInjecter.inject(this);
        initView();
        serialNum = microApplyQyInfoManager.getMicroAppInfo().getSerialNum();
    }

    private void initView() {
        // The grid starts with only the "add" tile, so a size of 1 means no images have been
        // chosen.
        pics.add(new SuggestionReportAdapterItem(3, "", ""));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        companyPolcyPics.setLayoutManager(layoutManager);
        imageAdapter = new SuggestionReportAdapter(this, pics);
        companyPolcyPics.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the "add" tile reacts to a tap on the whole item; image tiles respond
                // through their child views.
                if (adapter.getItemViewType(position) == 3) {
                    startPictChoice();
                }
            }
        });
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.create_task_pic_delete: {
                        // Only pics holds the images, so removing the item here is enough; the
                        // viewer list is rebuilt on the next image tap.
                        pics.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                    case R.id.create_task_pic_image: {
                        // Builds viewer entries from every item's file path, then drops the last
                        // one, which belongs to the "add" tile. Because that tile is last,
                        // position still indexes the tapped image.
                        ArrayList<ImageBrowserInfo> tempPics = new ArrayList<>();
                        for (SuggestionReportAdapterItem item : pics) {
                            ImageBrowserInfo imgInfo = ImageBrowserInfo.createFromPath(item.getFilePath());
                            tempPics.add(imgInfo);
                        }
                        // drop the entry for the trailing "add" item
                        tempPics.remove(tempPics.size() - 1);
                        ImageBrowserActivity.startActivity(getActivity(), tempPics, position, true);
                    }
                    break;
                }
            }
        });
    }

    @OnClick(R.id.btn_keep)
    public void onItemClickLisener(View view) {
        switch (view.getId()) {
            case R.id.btn_keep:
                // A size below 2 means only the "add" tile is present.
                if (pics.size() < 2) {
                    showToast("请添加图片！");
                    break;
                }
                startUpload();
                break;
        }
    }

    private void startUpload() {
        progressDialog = createProgressDialog("正在上传图片...", false);
        // The button stays disabled while the chain runs and is turned back on only when an upload
        // or the post fails.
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
     * Uploads pics[index] and, on success, the next one. With 3 images pics has 4 items: indices
     * 0, 1 and 2 are sent, and after index 2 the check 3 < 3 ends the chain.
     */
    private void uploadPics(final int index) {
        Logger.log(3, TAG + "->uploadPics()->path:" + pics.get(index).getFilePath());
        FileUploader fileUploader = new FileUploader(AppConfig.getMicroUrl() + "addMicroImagesQY",
                pics.get(index).getFilePath(),
                new OnFileUploadListener<FileUploader.FileUploadResult>() {
                    @Override
                    public void onProgress(long bytesWritten, long totalSize) {

                    }

                    @Override
                    public void onResult(int code, String msg, FileUploader.FileUploadResult result) {
                        if (200 == code) {
                            workImageBuilder.append(result.url + ",");
                            if (index + 1 < pics.size() - 1) {
                                uploadPics(index + 1);
                            } else {
                                // Removes the trailing comma left by the last append.
                                workImageUrls = workImageBuilder.substring(0, workImageBuilder.length() - 1);
                                commitData();
                            }
                        } else {
                            // Any failed upload stops the chain and nothing is submitted.
                            progressDialog.dismiss();
                            showToast(msg);
                            submitBtn.setEnabled(true);
                        }
                    }
                });
        fileUploader.start();
    }

    private String workImageUrls = "";
    StringBuilder workImageBuilder;

    /**
     * Posts the joined URLs with image type 8. On success the activity finishes without setting a
     * result.
     */
    private void commitData() {
        progressDialog.setMessage("正在提交...");
        AddMicroComMaterialRequster requester = new AddMicroComMaterialRequster(new OnResultListener<String>() {
            @Override
            public void onResult(int code, String msg, String result) {
                progressDialog.dismiss();
                if (code == 200) {
                    showToast("提交成功！");
                    finish();
                } else {
                    progressDialog.dismiss();
                    showToast(msg);
                    submitBtn.setEnabled(true);
                }
            }
        });
        requester.userId = userManager.getCurrentUserInfo().getUserId();
        requester.imgType = 8;
        requester.imgUrl = workImageUrls;
        requester.serialNum = serialNum;
        requester.doPost();
    }

    private void startPictChoice() {
        Intent intent = new Intent(getActivity(), SystemMultiImageChooserActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_IMAGE: {
                    ArrayList<String> resultData = data.getStringArrayListExtra("data");
                    Logger.log(1, TAG + " -> onActivityResult -> : " + resultData.toString());
                    for (String path : resultData) {
                        // Each path is inserted at index 0, so a chooser result [a, b] ends up as
                        // [b, a, add], and the uploads follow that order.
                        pics.add(0, new SuggestionReportAdapterItem(1, path, ""));
                    }
                    imageAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }


}
