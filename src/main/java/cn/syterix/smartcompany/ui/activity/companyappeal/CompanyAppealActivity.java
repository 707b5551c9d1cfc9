/*
 * Lets the user write an appeal, attach up to four local images and submit them. Picked image
 * paths go into pics, the list that the SuggestionReportAdapter grid was built on; its last entry
 * is the type-3 add-image tile added in initView, and new picks are inserted in front of it. On
 * submit, the images are uploaded one after another through FileUploader, and each returned URL is
 * appended to a comma-separated string. Only after the last upload succeeds does submitReq post
 * the text and the URLs with CompanyAppealUploadRequester. A failed upload ends the chain and
 * dismisses the progress dialog.
 */
package cn.syterix.smartcompany.ui.activity.companyappeal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.common.library.util.Logger;
import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.OnResultListener;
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
 * 公司申诉
 */
public class CompanyAppealActivity extends BaseActivity {

    /**
     * Request code checked in onActivityResult to recognise results coming back from the image
     * chooser.
     */
    public static final int REQUEST_CODE_SELECT_IMAGE = 107;

    @FindViewById(R.id.company_appeal_et_detail)
    private EditText inputEt;

    @FindViewById(R.id.btn_submit)
    private Button submitBtn;

    @FindViewById(R.id.company_appeal_recyclerview)
    private RecyclerView addImageRv;

    private SuggestionReportAdapter imageAdapter;

    @AppApplication.Manager
    private UserManager userManager;

    private ProgressDialog progressDialog;

    /**
     * Backing list of the grid, shared by reference with imageAdapter, so every change here needs
     * a notifyDataSetChanged call. Picked images are type 1 entries with a file path; the type 3
     * entry is the add tile.
     */
    private List<SuggestionReportAdapterItem> pics = new ArrayList<>();

    /**
     * Collects the uploaded image URLs during one upload run, each followed by a comma;
     * startUpload creates a new one for each run.
     */
    StringBuilder workImageBuilder;
    /**
     * Comma-joined URLs sent as imgUrl; reset to empty at the start of each upload run so URLs
     * from an earlier run are not reused.
     */
    private String workImageUrls = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_appeal);
        // initView uses the injected view fields, so injection has to happen before it is called.
        ViewInjecter.inject(this);
        initView();
    }

    private void initView() {
        // 末尾的"添加图片"项
        pics.add(new SuggestionReportAdapterItem(3, "", ""));
        // Three columns with vertical scrolling turned off, so the grid does not scroll on its
        // own.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }


        };
        addImageRv.setLayoutManager(layoutManager);
        imageAdapter = new SuggestionReportAdapter(this, pics);
        addImageRv.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add tile (type 3) opens the chooser; taps on picked images go to the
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
                        // Removes by adapter position, which equals the index in pics because the
                        // adapter was built on this same list.
                        pics.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.create_task_pic_image:
                        // Builds browser entries from every item's file path, then drops the last
                        // entry, the add tile, so position still points at the same image.
                        ArrayList<ImageBrowserInfo> tempPics = new ArrayList<>();
                        for (SuggestionReportAdapterItem item : pics) {
                            ImageBrowserInfo info = ImageBrowserInfo.createFromPath(item.getFilePath());
                            tempPics.add(info);
                        }
                        // 去掉"添加图片"项
                        tempPics.remove(tempPics.size() - 1);
                        ImageBrowserActivity.startActivity(getActivity(), tempPics, position, true);
                        break;
                }
            }
        });
    }

    private void startPictChoice() {
        // Remaining slots, counting the add tile in pics: one picked image gives size 2 and count
        // 3, and four picked images give size 5 and count 0, which ends the method with a toast.
        int count = 5 - pics.size();
        if (count == 0) {
            showToast("最多只能添加4张图片!");
            return;
        }
        Intent intent = new Intent(getActivity(), SystemMultiImageChooserActivity.class);
        intent.putExtra("max_count", count);
        startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_IMAGE:
                    // Selected file paths come back as a string list under the data extra.
                    ArrayList<String> pictList = data.getStringArrayListExtra("data");
                    Logger.log(1, TAG + " -> onActivityResult -> : " + pictList.toString());
                    for (String info : pictList) {
                        // Each path is inserted at index 0, ahead of the add tile, which keeps the
                        // tile last; a result of [a, b] therefore ends up as b, a, tile.
                        pics.add(0, new SuggestionReportAdapterItem(1, info, ""));
                    }
                    imageAdapter.notifyDataSetChanged();
                    break;

            }
        }
    }
    @OnClick({R.id.btn_cancle, R.id.btn_submit, R.id.company_appeal_tv_history_title})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_cancle:
                finish();
                break;
            case R.id.btn_submit:
                // Size 1 means only the add tile is present, so at least one picked image is
                // required before uploading.
                if(pics.size() < 2) {
                    showToast("请添加图片！");
                    break;
                }
                startUpload();
                break;
            case R.id.company_appeal_tv_history_title:
                startActivity(new Intent(getActivity(), CompanyAppealHistory.class));
                break;
        }
    }

    private void startUpload() {
        // Created here and shared with uploadPics and submitReq, which change its message and
        // dismiss it.
        progressDialog = createProgressDialog("正在上传图片...", false);

        if (pics.size() > 1) {
            workImageUrls = "";
            workImageBuilder = new StringBuilder();
            // Starts the chain at index 0; each successful upload triggers the next one.
            uploadPics(0);
        } else {
            submitReq();
        }
    }

    // 逐张上传图片，全部完成后提交
    private void uploadPics(final int index) {
        FileUploader fileUploader = new FileUploader(AppConfig.getFeedBackUrl() + "addBaseFeedbackImages", pics.get(index).getFilePath(), new OnFileUploadListener<FileUploader.FileUploadResult>() {
            @Override
            public void onResult(int code, String msg, FileUploader.FileUploadResult fileUploadResult) {
                if (200 == code) {
                    workImageBuilder.append(fileUploadResult.url + ",");
                    // Picked images fill indices 0 to size-2, with the add tile last. With three
                    // images size is 4, so after index 2 the test 3 < 3 fails and the URLs are
                    // submitted.
                    if (index + 1 < pics.size() - 1) {
                        uploadPics(index + 1);
                    } else {
                        // Drops the trailing comma. At least one URL has been appended by this
                        // point, so the builder is not empty.
                        workImageUrls = workImageBuilder.substring(0, workImageBuilder.length() - 1);
                        submitReq();
                    }
                } else {
                    // Any non-200 code ends the chain: no later image is uploaded and nothing is
                    // submitted.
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

    private void submitReq() {
        // Reuses the dialog created in startUpload, so this must run after startUpload.
        progressDialog.setMessage("正在提交...");
        CompanyAppealUploadRequester requester = new CompanyAppealUploadRequester(new OnResultListener<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                progressDialog.dismiss();
                if(code == 200) {
                    showToast("提交成功！");
                    finish();
                } else {
                    showToast(msg);
                }
            }
        });
        // The user's phone number is sent as userName.
        requester.userName = userManager.getCommonInfo().getUserPhone();
        requester.userId = userManager.getCommonInfo().getUserId();
        requester.imgUrl = workImageUrls;
        requester.content = inputEt.getText().toString();

        requester.doPost();
    }
}
