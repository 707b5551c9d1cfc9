/*
 * Shows a company's existing type-5 description images and lets the user pick up to two more,
 * upload them and submit their URLs. On open it loads the server images into a read-only grid.
 * Picked files go into pics ahead of a fixed "add" placeholder. Submitting uploads the files one
 * at a time through a chain of callbacks, collects the returned URLs in workImageBuilder, then
 * posts them comma-joined with type 5. The progress dialog is created in startUpload and reused by
 * submitReq, so submission must go through startUpload.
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

public class CompanyIntroductionActivity extends BaseActivity {
    /**
     * Matches the chooser's result in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT_IMAGE = 107;
    private ProgressDialog progressDialog;
    @FindViewById(R.id.add_pics_rv)
    private android.widget.LinearLayout add_pics_rv;
    @FindViewById(R.id.show_upload_image)
    private cn.syterix.smartcompany.ui.activity.image.JiuGongGeImageView showImageRv;
    /**
     * URLs of the images already on the server. The same list backs the display grid and the image
     * browser.
     */
    private List<String> imgs = new ArrayList<>();
    @FindViewById(R.id.add_upload_image)
    private RecyclerView addImageRv;
    @FindViewById(R.id.btn_submit)
    private Button submitBtn;
    private SuggestionReportAdapter imageAdapter;
    @AppApplication.Manager
    private UserManager userManager;
    /**
     * Picked local images (view type 1) followed by one placeholder (view type 3). The adapter is
     * built over this list, so clicks report positions in it.
     */
    private List<SuggestionReportAdapterItem> pics = new ArrayList<>();
    /**
     * Final comma-joined URL string that submitReq sends, built from workImageBuilder once every
     * upload succeeds.
     */
    private String workImageUrls = "";
    StringBuilder workImageBuilder;

    private int dividerWidth;
    private int imgHeight;
    private LinearLayout.LayoutParams layoutParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_introduction);
        // Injection must run before initView and getComdescPics, which use the injected views.
        ViewInjecter.inject(this);
        initView();

        getComdescPics();


    }

    private void getComdescPics() {
        GetComDescInfoRequest rq = new GetComDescInfoRequest(new OnResultListener<GetComDescInfoList>() {
            @Override
            public void onResult(int result, String msg, GetComDescInfoList getComDescInfoList) {
                // Non-200 results are ignored without feedback. The toast below is shown only for
                // a 200 reply with no list.
                if (result == 200) {

                    if(getComDescInfoList!=null
                            && getComDescInfoList.getGetComDescInfos()!=null){
                        imgs.clear();
                        for(GetComDescInfo g:getComDescInfoList.getGetComDescInfos()){
                            // Keeps only entries of type "5", the same type submitReq posts, so
                            // newly submitted images appear here on the next load.
                            if(StringUtils.equals(g.getComdescType(),"5"))
                                imgs.add(g.getImgUrl());
                        }

                        // With no type-5 images the grid is never given images or a click
                        // listener.
                        if(imgs.size()>0) {
                            showImageRv.setImages(imgs);
                            showImageRv.setContentVerticalPadding(10);
                            showImageRv.setContentHorizontalPadding(10);
                            showImageRv.setOnImageClickListener(new JiuGongGeImageView.OnImageClickListener() {
                                @Override
                                public void onImageClick(int index) {
                                    // Opens the browser over all loaded URLs, starting at the
                                    // tapped one.
                                    ImageBrowserActivity.startActivity(getActivity(), imgs, index);
                                }

                                @Override
                                public void onImageDelete(int index) {

                                }
                            });
                        }
                    }
                    else{
                        Toast.makeText(CompanyIntroductionActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }


                }
            }
        });
        // The company id comes from the logged-in user's common info and is sent as a GET.
        rq.comId = userManager.getCommonInfo().getComId();
        rq.doGet();
    }


    private void initView() {
        // User type 2 gets a view-only screen with the add area hidden.
        if (userManager.getUserType() == 2)
            add_pics_rv.setVisibility(View.GONE);

        // the "add" placeholder item (view type 3) always stays last in the list
        pics.add(new SuggestionReportAdapterItem(3, "", ""));
        // Three columns, with vertical scrolling of this list turned off.
        GridLayoutManager layoutManager = new GridLayoutManager(CompanyIntroductionActivity.this, 3) {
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
                // Only the placeholder opens the chooser; tapping a picked image does nothing
                // here.
                if (adapter.getItemViewType(position) == 3) {
                    //开始图片选择器
                    startPictChoice();
                }
            }
        });

        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.create_task_pic_delete:
                        // Removes the tapped picture and redraws the whole list, which frees a
                        // slot for startPictChoice.
                        pics.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.create_task_pic_image:
                        // The browser list is built from every item, placeholder included.
                        ArrayList<ImageBrowserInfo> tempPics = new ArrayList<>();
                        for (SuggestionReportAdapterItem item : pics) {
                            ImageBrowserInfo info = ImageBrowserInfo.createFromPath(item.getFilePath());
                            tempPics.add(info);
                        }
                        // Dropping the last entry removes the placeholder, so the tapped position
                        // still indexes the right picture.
                        tempPics.remove(tempPics.size() - 1);
                        ImageBrowserActivity.startActivity(getActivity(), tempPics, position, true);
                        break;
                }
            }
        });
    }

    private void startPictChoice() {
        //开始图片选择器
        int count = 3 - pics.size();
        if (count == 0) {
            showToast("最多只能添加2张图片!");
        } else {
            Intent intent = new Intent(getActivity(), SystemMultiImageChooserActivity.class);
            intent.putExtra("max_count", count);
            startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled chooser leaves pics unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_CODE_SELECT_IMAGE:

                //处理照片选择
                ArrayList<String> data1 = data.getStringArrayListExtra("data");
                Logger.log(1, TAG + " -> onActivityResult -> : " + data1.toString());

                // Each path is inserted at index 0, so the placeholder stays last and the chosen
                // order is reversed: [a, b] becomes b, a, placeholder.
                for (String path : data1) {
                    pics.add(0, new SuggestionReportAdapterItem(1, path, ""));
                }
                imageAdapter.notifyDataSetChanged();

                break;
        }
    }


    @OnClick({R.id.btn_cancel, R.id.btn_submit})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_submit:
                // Size below 2 means only the placeholder is present, so at least one picked image
                // is required.
                if (pics.size() < 2) {
                    showToast("请添加图片！");
                    return;
                }
                startUpload();
                break;
        }

    }

    private void startUpload() {
        progressDialog = createProgressDialog("正在上传图片...", false);
        // The builder is reset here so URLs from an earlier failed attempt are not sent again; the
        // chain starts at the first picture.
        if (pics.size() > 1) {
            workImageUrls = "";
            workImageBuilder = new StringBuilder();
            uploadPics(0);
        } else submitReq();
    }

    private void uploadPics(final int index) {


        Logger.log(3, TAG + "->uploadPics()->path:" + pics.get(index).getFilePath());
        // Uploads the single file at this index to the description server's image endpoint.
        FileUploader fileUploader = new FileUploader(AppConfig.getComdescUrl()+"addComdescXxglImages", pics.get(index).getFilePath(), new OnFileUploadListener<FileUploader.FileUploadResult>() {
            @Override
            public void onProgress(long current, long total) {
            }

            @Override
            public void onResult(int status, String msg, FileUploader.FileUploadResult data) {
                if (200 == status) {
                    // Each URL is appended with a trailing comma.
                    workImageBuilder.append(data.url + ",");
                    // the last item is the "add" placeholder, so it is not uploaded
                    if (index + 1 < pics.size() - 1) {
                        uploadPics(index + 1);
                    } else {
                        // Strips the final comma, turning "u1,u2," into "u1,u2".
                        workImageUrls = workImageBuilder.substring(0, workImageBuilder.length() - 1);
                        submitReq();
                    }
                } else {
                    // Any failed upload ends the chain without submitting; files uploaded before
                    // it are not reported to the server.
                    progressDialog.dismiss();
                    showToast(msg);
                    submitBtn.setEnabled(true);
                }
            }
        });
        // Results arrive in the callback, and each next upload starts only from there, so uploads
        // never overlap.
        fileUploader.start();

    }

    private void submitReq() {
        // Reuses the dialog created in startUpload; calling this method without that dialog would
        // fail.
        progressDialog.setMessage("正在提交...");
        CompanyAddPicRequest requester = new CompanyAddPicRequest(new OnResultListener<String>() {
            @Override
            public void onResult(int result, String msg, String s) {
                // The dialog closes on either outcome, but only success closes the screen, so the
                // user can retry after an error.
                progressDialog.dismiss();
                if (result == 200) {
                    showToast("提交成功！");
                    finish();
                } else {
                    showToast(msg);
                }
            }
        });
        // Type 5 is the value getComdescPics filters on.
        requester.comdescType=5;
        requester.comName=userManager.getCommonInfo().getComName();
        requester.comId=userManager.getCommonInfo().getComId();

        requester.imgUrl = workImageUrls;

        requester.doPost();
    }
}
