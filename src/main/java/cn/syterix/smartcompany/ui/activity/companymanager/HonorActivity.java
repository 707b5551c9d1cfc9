/*
 * Lets a company user view the company's stored type-4 description images and add up to two new
 * ones. On create, it fetches the company's description entries and shows the matching image URLs
 * in a nine-grid view. Below that, a three-column grid backed by pics holds the chosen local files
 * plus a trailing add placeholder. Images are chosen through SystemMultiImageChooserActivity and
 * arrive in onActivityResult. Submitting uploads each local file in turn through uploadPics,
 * gathers the returned URLs in workImageBuilder, then posts them as one comma-joined string from
 * submitReq.
 */
package cn.syterix.smartcompany.ui.activity.companymanager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.common.library.util.Logger;
import cn.common.library.util.StringUtils;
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
import cn.syterix.smartcompany.ui.activity.image.JiuGongGeImageView;
import cn.syterix.smartcompany.ui.activity.image.SystemMultiImageChooserActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class HonorActivity extends BaseActivity {


    @FindViewById(R.id.show_upload_image)
    private JiuGongGeImageView showImageRv;

    @FindViewById(R.id.add_upload_image)
    private RecyclerView addImageRv;
    /**
     * Adapter over pics: item type 3 is the add placeholder and type 1 a chosen local file, as
     * created in initView and onActivityResult.
     */
    private SuggestionReportAdapter imageAdapter;

    @FindViewById(R.id.btn_submit)
    private Button submitBtn;

    private ProgressDialog progressDialog;
    /**
     * Matched in onActivityResult to recognise results returned by the image chooser.
     */
    public static final int REQUEST_CODE_SELECT_IMAGE = 0X6B;
    /**
     * Chosen pictures followed by the placeholder added in initView, so its size is one more than
     * the picture count; startPictChoice, OnClick and uploadPics all count on that.
     */
    private List<SuggestionReportAdapterItem> pics;
    /**
     * Comma-joined uploaded URLs that submitReq sends as imgUrl; reset to empty at the start of
     * each upload run.
     */
    private String workImageUrls;
    private int imgHeight;
    private int dividerWidth;
    private LinearLayout.LayoutParams layoutParams;
    @AppApplication.Manager
    private UserManager userManager;

    @FindViewById(R.id.add_pics_rv)
    private LinearLayout add_pics_rv;

    /**
     * URLs of images already stored for the company, refilled on each fetch and handed to the
     * image browser when one is tapped.
     */
    private List<String> imgs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_honor);
        ViewInjecter.inject(this);
        // pics must exist before initView, which appends the placeholder and gives the list to the
        // adapter.
        pics = new ArrayList<>();
        workImageUrls = "";
        initView();
        getComdescPics();

    }

    /**
     * Requests the description entries for the current comId and keeps only those whose
     * comdescType is "4" for display.
     */
    private void getComdescPics(){
        GetComDescInfoRequest rq = new GetComDescInfoRequest(new OnResultListener<GetComDescInfoList>() {
            @Override
            public void onResult(int result, String msg, GetComDescInfoList getComDescInfoList) {
                if (result == 200) {
                    if (getComDescInfoList != null && getComDescInfoList.getGetComDescInfos() != null) {
                        // Cleared first so that a repeated response does not duplicate URLs.
                        imgs.clear();
                        for (GetComDescInfo g : getComDescInfoList.getGetComDescInfos()) {
                            if (StringUtils.equals(g.getComdescType(), "4")) {
                                imgs.add(g.getImgUrl());
                            }
                        }
                        // With no matching entries the grid is left as it is and no click listener
                        // is set.
                        if (imgs.size() > 0) {
                            showImageRv.setImages(imgs);
                            showImageRv.setContentVerticalPadding(10);
                            showImageRv.setContentHorizontalPadding(10);
                            showImageRv.setOnImageClickListener(new JiuGongGeImageView.OnImageClickListener() {
                                @Override
                                public void onImageClick(int index) {
                                    ImageBrowserActivity.startActivity(getActivity(), imgs, index);
                                }

                                @Override
                                public void onImageDelete(int index) {

                                }
                            });
                        }
                    } else {
                        // Reached only when the result is 200 but the list or its entries are
                        // null; other result codes show nothing.
                        Toast.makeText(HonorActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        rq.comId = userManager.getCommonInfo().getComId();
        rq.doGet();
    }

    private void initView() {
        // For user type 2 the add-and-submit panel is hidden, leaving only the stored images
        // visible.
        if(userManager.getUserType() == 2){
            add_pics_rv.setVisibility(View.GONE);
        }

        // The type 3 placeholder starts alone, so pics.size() is 1 before any picture is chosen.
        pics.add(new SuggestionReportAdapterItem(3, "", ""));
        // Vertical scrolling is turned off so the grid does not scroll on its own.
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
                // Only the placeholder opens the chooser; taps on picture items go to the child
                // listener below.
                if (adapter.getItemViewType(position) == 3) {
                    startPictChoice();
                }
            }
        });
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.create_task_pic_image://点击图片
                        ArrayList<ImageBrowserInfo> tempPics = new ArrayList<>();
                        for (SuggestionReportAdapterItem item : pics) {
                            ImageBrowserInfo info = ImageBrowserInfo.createFromPath(item.getFilePath());
                            tempPics.add(info);
                        }
                        // Drops the entry built from the placeholder, which is last, so browser
                        // indexes match adapter positions: pics [B, A, add] gives browser [B, A],
                        // and position 1 opens A.
                        tempPics.remove(tempPics.size() - 1);
                        ImageBrowserActivity.startActivity(getActivity(), tempPics, position, true);
                        break;
                    case R.id.create_task_pic_delete:
                        // Removing an earlier position leaves the placeholder last and frees one
                        // slot for startPictChoice.
                        pics.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }

            }
        });
    }

    private void startPictChoice() {
        // Free slots are 3 minus the size including the placeholder: size 1 gives 2, size 2 gives
        // 1, and size 3 gives 0, which shows the limit toast.
        int pcount = 3 - pics.size();
        if (pcount == 0) {
            showToast("最多只能添加2张图片!");
        } else {
            Intent intent = new Intent(getActivity(), SystemMultiImageChooserActivity.class);
            // The free slot count goes to the chooser as max_count.
            intent.putExtra("max_count", pcount);
            startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_IMAGE:
                    ArrayList<String> resultData = data.getStringArrayListExtra("data");
                    Logger.log(1, TAG + " -> onActivityResult -> : " + resultData.toString());
                    for (String path : resultData) {
                        // Inserting each path at index 0 keeps the placeholder last, and the
                        // selection order comes out reversed: [A, B] becomes [B, A, add].
                        pics.add(0, new SuggestionReportAdapterItem(1, path, ""));
                    }
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_submit})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_submit:
                // A size below 2 means the list holds only the placeholder, so there is nothing to
                // upload.
                if (pics.size() < 2) {
                    showToast("请添加图片！");
                } else {
                    startUpload();
                }
                break;
        }
    }

    private void startUpload() {
        // The dialog is created here and shared with the upload callbacks and submitReq, which
        // dismiss it.
        progressDialog = createProgressDialog("正在上传图片...", false);
        if (pics.size() > 1) {
            workImageUrls = "";
            // A fresh builder for each run keeps URLs from an earlier failed attempt out of the
            // result.
            workImageBuilder = new StringBuilder();
            uploadPics(0);
        } else {
            submitReq();
        }
    }

    /**
     * Collects the returned URLs, each followed by a comma, across the chain of uploadPics calls.
     */
    StringBuilder workImageBuilder;

    /**
     * Uploads pics[index], and the success callback then starts the next index, so files go one at
     * a time in list order.
     */
    private void uploadPics(final int index) {
        Logger.log(3, TAG + "->uploadPics()->path:" + pics.get(index).getFilePath());

        final FileUploader fileUploader = new FileUploader(AppConfig.getComdescUrl() + "addComdescXxglImages", pics.get(index).getFilePath(), new OnFileUploadListener<FileUploader.FileUploadResult>() {
            @Override
            public void onResult(int result, String msg, FileUploader.FileUploadResult raw) {
                if (200 == result) {
                    workImageBuilder.append(raw.url + ",");
                    // Stops before the placeholder at size - 1: with size 3, index 0 goes on to 1,
                    // and index 1 ends because 2 < 2 is false.
                    if (index + 1 < pics.size() - 1) {
                        uploadPics(index + 1);
                    } else {
                        // Trims the trailing comma: "u1,u2," becomes "u1,u2".
                        workImageUrls = workImageBuilder.substring(0, workImageBuilder.length() - 1);
                        submitReq();
                    }
                } else {
                    // A failed upload ends the chain, and the URLs gathered so far are not
                    // submitted.
                    progressDialog.dismiss();
                    showToast(msg);
                    submitBtn.setEnabled(true);
                }
            }

            @Override
            public void onProgress(long total, long progress) {

            }
        });
        fileUploader.start();
    }

    /**
     * Posts the collected URLs for the current company with comdescType 4, the type getComdescPics
     * filters on. Success closes the activity; failure keeps it open and shows the server message.
     */
    private void submitReq() {
        progressDialog.setMessage("正在提交...");
        CompanyAddPicRequest requester = new CompanyAddPicRequest(new OnResultListener<String>() {
            @Override
            public void onResult(int result, String msg, String data) {
                progressDialog.dismiss();
                if (result == 200) {
                    showToast("提交成功！");
                    finish();
                } else {
                    showToast(msg);
                }
            }
        });
        requester.comdescType = 4;
        requester.comName = userManager.getCommonInfo().getComName();
        requester.comId = userManager.getCommonInfo().getComId();
        requester.imgUrl = workImageUrls;
        requester.doPost();
    }
}
