/*
 * Shows a company's existing description images of type "2" in a nine-grid view, and lets the user
 * pick up to two local images, upload them one at a time and submit their URLs as a type-2 record.
 * onCreate injects the views, builds the picker grid in initView and then fetches the existing
 * images. The pics list is shared by the adapter, the click handlers and the upload chain, and its
 * add placeholder stays last because picked images are inserted at index 0. Submitting runs
 * startUpload, which chains uploadPics through the images by callback and ends in submitReq, the
 * one step that posts the joined URLs.
 */
package cn.syterix.smartcompany.ui.activity.companymanager;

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

public class ServerAllowLicenseActivity extends BaseActivity{

    /**
     * Request code passed to the image chooser and matched in onActivityResult to take the picked
     * paths.
     */
    public static final int REQUEST_CODE_SELECT_IMAGE = 107;

    @FindViewById(R.id.add_upload_image)
    private RecyclerView addImageRv;

    @AppApplication.Manager
    private UserManager userManager;

    private SuggestionReportAdapter imageAdapter;
    private int imgHeight;
    private int dividerWidth;
    private LinearLayout.LayoutParams layoutParams;

    @FindViewById(R.id.show_upload_image)
    private JiuGongGeImageView showImageRv;
    /**
     * URLs of the existing type-2 images, also used as the browser's list when one of them is
     * tapped.
     */
    private List<String> imgs=new ArrayList<>();
    @FindViewById(R.id.btn_submit)
    private Button submitBtn;
    @FindViewById(R.id.add_pics_rv)
    private LinearLayout add_pics_rv;
    private ProgressDialog progressDialog;
    /**
     * Comma-joined uploaded URLs sent as imgUrl; reset by startUpload at the start of every run.
     */
    private String workImageUrls="";

    /**
     * Collects each uploaded URL followed by a comma; uploadPics cuts off the final comma after
     * the last image.
     */
    StringBuilder workImageBuilder;

    /**
     * Picker items: chosen images (built with 1) first, then one add placeholder (built with 3)
     * that initView creates.
     */
    private List<SuggestionReportAdapterItem> pics = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_allow_license);
        // Injection has to run before initView, which reads injected views such as add_pics_rv and
        // addImageRv.
        ViewInjecter.inject(this);
        initView();
        getComdescPics();
    }

    /**
     * Requests every description record for this company and keeps only the image URLs whose type
     * is "2".
     */
    private void getComdescPics(){
        GetComDescInfoRequest rq=new GetComDescInfoRequest(new OnResultListener<GetComDescInfoList>(){
            @Override
            public void onResult(int result, String msg, GetComDescInfoList getComDescInfoList) {
                // A result other than 200 is dropped without any message.
                if(result==200){
                    if(getComDescInfoList!=null&&getComDescInfoList.getGetComDescInfos()!=null){
                        // imgs is cleared only once a usable list has arrived, so a reply without
                        // one leaves the earlier images in place.
                        imgs.clear();
                        for(GetComDescInfo g:getComDescInfoList.getGetComDescInfos()){
                            if(StringUtils.equals(g.getComdescType(),"2")){
                                imgs.add(g.getImgUrl());
                            }
                        }
                        // With no type-2 records the grid is not touched.
                        if(imgs.size()>0){
                            showImageRv.setImages(imgs);
                            showImageRv.setContentVerticalPadding(10);
                            showImageRv.setContentHorizontalPadding(10);
                            showImageRv.setOnImageClickListener(new JiuGongGeImageView.OnImageClickListener() {
                                @Override
                                public void onImageClick(int index) {
                                    // Opens the browser at the tapped index over the same imgs
                                    // list the grid shows.
                                    ImageBrowserActivity.startActivity(getActivity(),imgs,index);
                                }

                                @Override
                                public void onImageDelete(int index) {
                                }
                            });
                        }
                    }else{
                        // Reached when the reply or its inner list is null; the server message is
                        // shown.
                        Toast.makeText(ServerAllowLicenseActivity.this,msg,Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        rq.comId=userManager.getCommonInfo().getComId();
        rq.doGet();
    }

    private void initView(){
        // For user type 2 the add-images section is hidden.
        if(userManager.getUserType()==2){
            add_pics_rv.setVisibility(View.GONE);
        }
        // The placeholder is built with 3 as its first argument, the value onItemClick checks as
        // the item view type to open the chooser.
        pics.add(new SuggestionReportAdapterItem(3, "", ""));
        // Three columns with vertical scrolling turned off, so the grid never scrolls by itself.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        addImageRv.setLayoutManager(layoutManager);
        imageAdapter = new SuggestionReportAdapter(this, pics);
        addImageRv.setAdapter(imageAdapter);
        //Item的点击事件，不是ItemChild的点击事件
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the placeholder reacts to a whole-item click; taps on image items go to the
                // child listener below.
                if (adapter.getItemViewType(position) == 3) {  //添加照片
                    startPictChoice();
                }
            }
        });

        //ItemChild的点击事件
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.create_task_pic_delete:
                        // Removes the tapped image from the shared list and refreshes the whole
                        // adapter.
                        pics.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.create_task_pic_image:
                        ArrayList<ImageBrowserInfo> tempPics = new ArrayList<>();
                        for (SuggestionReportAdapterItem item : pics) {
                            ImageBrowserInfo info = ImageBrowserInfo.createFromPath(item.getFilePath());
                            tempPics.add(info);
                        }
                        // Drops the placeholder, which is last, so browser indexes match picker
                        // positions: pics [b, a, placeholder] gives [b, a], and tapping a at
                        // position 1 opens index 1.
                        tempPics.remove(tempPics.size() - 1);
                        ImageBrowserActivity.startActivity(getActivity(), tempPics, position, true);
                        break;
                }
            }
        });
    }

    private void startPictChoice(){
        // Free slots are 3 minus the item count including the placeholder: placeholder alone gives
        // 2, one image gives 1, and two images give 0, which shows the toast instead.
        int count=3-pics.size();
        if(count==0){
            showToast("最多只能添加2张图片!");
        }else{
            Intent intent = new Intent(getActivity(), SystemMultiImageChooserActivity.class);
            // Tells the chooser how many more images it may return.
            intent.putExtra("max_count", count);
            startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves pics unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_IMAGE:
                    ArrayList<String> resultData = data.getStringArrayListExtra("data");
                    Logger.log(1, TAG + " -> onActivityResult -> : " + resultData.toString());
                    // Each path goes to index 0, so the placeholder stays last and the picked
                    // order is reversed: [a, b] becomes [b, a, placeholder].
                    for (String path : resultData) {
                        //添加图片将其作为第一个图片,添加图片的占位图永远放在RecyclerView的最后
                        pics.add(0, new SuggestionReportAdapterItem(1, path, ""));
                    }
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @OnClick({R.id.btn_cancel,R.id.btn_submit})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_submit:
                // Fewer than 2 items means only the placeholder remains, so no image has been
                // picked.
                if(pics.size()<2){
                    showToast("请添加图片！");
                    break;
                }
                startUpload();
                break;
        }
    }
    private void startUpload(){
        // The dialog opened here is relabelled and dismissed later by submitReq, or dismissed by a
        // failed upload.
        progressDialog=createProgressDialog("正在上传图片...",false);
        if(pics.size()>1){
            // Cleared on each run so a retry after a failed upload does not carry URLs from the
            // earlier attempt.
            workImageUrls="";
            workImageBuilder=new StringBuilder();
            uploadPics(0);
        }else{
            submitReq();
        }
    }
    /**
     * Uploads pics[index] and starts the next upload from its own callback, so uploads run
     * strictly one after another.
     */
    private void uploadPics(int index){
        Logger.log(3,TAG+"->uploadPics()->path:"+pics.get(index).getFilePath());
        FileUploader fileUploader = new FileUploader(AppConfig.getComdescUrl() + "addComdescXxglImages", pics.get(index).getFilePath(), new OnFileUploadListener<FileUploader.FileUploadResult>() {
            @Override
            public void onResult(int result, String msg, FileUploader.FileUploadResult fileUploadResult) {
                if (200 == result) {
                    workImageBuilder.append(fileUploadResult.url+",");
                    // Goes on while the next index is still an image, stopping before the
                    // placeholder; with two images (size 3), index 0 gives 1 < 2 and uploads index
                    // 1, then index 1 gives 2 < 2, false, so the URLs are joined and submitted.
                    if(index+1<pics.size()-1) {
                        uploadPics(index+1);
                    }else{
                        // Cuts the trailing comma: "u0,u1," becomes "u0,u1".
                        workImageUrls=workImageBuilder.substring(0,workImageBuilder.length()-1);
                        submitReq();
                    }
                }else{
                    // A failed upload ends the chain: nothing is posted, and URLs already uploaded
                    // in this run are not sent.
                    progressDialog.dismiss();
                    showToast(msg);
                    submitBtn.setEnabled(true);
                }
            }
            @Override
            public void onProgress(long bytesWritten, long totalSize) {}
        });
        fileUploader.start();
    }

    private void submitReq(){
        // Reuses the dialog opened by startUpload, so startUpload must have run first.
        progressDialog.setMessage("正在提交...");
        CompanyAddPicRequest requester=new CompanyAddPicRequest(new OnResultListener<String>(){
            @Override
            public void onResult(int result, String msg, String s) {
                // The dialog closes on both outcomes; only success closes the activity.
                progressDialog.dismiss();
                if(result==200){
                    showToast("提交成功！");
                    finish();
                }else{
                    showToast(msg);
                }
            }
        });
        // Type 2 matches the "2" filter in getComdescPics.
        requester.comdescType=2;
        requester.comName=userManager.getCommonInfo().getComName();
        requester.comId=userManager.getCommonInfo().getComId();
        requester.imgUrl=workImageUrls;
        requester.doPost();
    }
}
