/*
 * Lets the user pick employee ID card photos, shows them in a three-column grid that ends in an
 * add tile, then uploads the photos one after another and submits their joined URLs as a material
 * record. Photos come from a chooser activity, and the returned paths are put at the front of the
 * shared pics list that the adapter displays. Tapping save checks that at least one real photo
 * exists, opens a progress dialog and starts uploadPics at index 0. Each successful upload records
 * its URL and moves to the next index; after the last photo, commitData posts the comma-separated
 * URLs with the user id and the serial number read in onCreate.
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

public class EmployeeIdCardActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to recognise results coming back from the image
     * chooser.
     */
    public static final int REQUEST_CODE_SELECT_IMAGE = 107;

    private ProgressDialog progressDialog;

    @FindViewById(R.id.id_card_pics)
    private RecyclerView idCardPics;

    @FindViewById(R.id.btn_keep)
    private Button submitBtn;

    private SuggestionReportAdapter imageAdapter;

    /**
     * Grid data shared with the adapter. The type-3 item with an empty path is the add tile and
     * stays last, so the real photo count is pics.size() - 1.
     */
    private List<SuggestionReportAdapterItem> pics = new ArrayList<>();

    @AppApplication.Manager
    private MicroApplyQyInfoManager microApplyQyInfoManager;

    private String serialNum;

    @AppApplication.Manager
    private UserManager userManager;

    /**
     * Collects uploaded URLs during one upload run, each followed by a comma; startUpload creates
     * it anew for every run.
     */
    StringBuilder workImageBuilder;

    private List<String> imgs = new ArrayList<>();

    /**
     * Joined URL string sent as imgUrl; startUpload clears it before each run.
     */
    private String workImageUrls = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_id_card);
        ViewInjecter.inject(this);
        initView();
        // Serial number of the current micro application, read once here and sent with the
        // submission.
        serialNum = microApplyQyInfoManager.getMicroAppInfo().getSerialNum();
    }

    private void initView(){
        // 末尾的添加按钮
        pics.add(new SuggestionReportAdapterItem(3, "", ""));

        // Three columns with vertical scrolling turned off, so the grid itself never scrolls.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        idCardPics.setLayoutManager(layoutManager);
        imageAdapter = new SuggestionReportAdapter(this,pics);
        idCardPics.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the add tile opens the chooser; previewing a photo is handled by its image
                // child view below.
                if (adapter.getItemViewType(position) == 3) {
                    startPictChoice();
                }

            }
        });

        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // 删图片
                    case R.id.create_task_pic_delete:
                        // Removes the tapped entry from the shared list, then redraws the whole
                        // grid.
                        pics.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.create_task_pic_image:
                        // 查看图片
                        ArrayList<ImageBrowserInfo> tempPics = new ArrayList<>();
                        for (SuggestionReportAdapterItem p : pics) {
                            ImageBrowserInfo i = ImageBrowserInfo.createFromPath(p.getFilePath());
                            tempPics.add(i);
                        }
                        // Drops the entry built from the add tile, so browser indexes match the
                        // grid positions of the photos.
                        tempPics.remove(tempPics.size() - 1);

                        ImageBrowserActivity.startActivity(getActivity(),
                                tempPics,
                                position,
                                true);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.btn_keep)
    public void onItemClickLisener(View v) {
        switch (v.getId()) {
            //保存
            case R.id.btn_keep:
                    // A size below 2 means only the add tile is left, so no photo has been chosen.
                    if( pics.size() <2 ){
                        showToast("请添加图片！");
                        return ;
                    }
                    startUpload();

                    break;
            default:
                break;
        }
    }

    private void startUpload(){
        // The dialog is kept in a field because the upload callbacks and commitData update and
        // dismiss it later.
        progressDialog = createProgressDialog("正在上传图片...",false);
        if(pics.size()>1){
            workImageUrls = "";
            workImageBuilder = new StringBuilder();
            uploadPics(0);
        }else{
            commitData();
        }

    }

    private void uploadPics(int index) {
        Logger.log(3,TAG+"->uploadPics()->path:"+pics.get(index).getFilePath());
                // Posts the photo at this index to the addMicroImagesQY endpoint. The next upload
                // starts only from this callback, so uploads run one at a time and the URLs keep
                // grid order.
                FileUploader fileUploader = new FileUploader(AppConfig.getMicroUrl() + "addMicroImagesQY", pics.get(index).getFilePath(), new OnFileUploadListener<FileUploader.FileUploadResult>() {

                    @Override
                    public void onProgress(long count, long total) {

                    }


                    @Override
                    public void onResult(int code, String message, FileUploader.FileUploadResult result) {
                        if (200 == code) {
                            workImageBuilder.append(result.url+",");

                            // The last photo sits at pics.size() - 2. With two photos plus the add
                            // tile (size 3), index 0 goes on to 1, and at index 1 the check 2 < 2
                            // fails, so the chain commits.
                            if(index+1<pics.size()-1){
                                uploadPics(index+1);
                            }else{
                                // Cuts off the comma that follows the last URL.
                                workImageUrls = workImageBuilder.substring(0, workImageBuilder.length() - 1);

                                commitData();
                            }
                        } else {
                            progressDialog.dismiss();
                            showToast(message);
                            // On a failed upload the chain stops here; the dialog is closed and
                            // the save button is enabled again.
                            submitBtn.setEnabled(true);
                        }
                    }
                });
                fileUploader.start();

    }

    private void commitData() {
        // Reuses the dialog opened in startUpload, so startUpload has to run before this method.
        progressDialog.setMessage("正在提交...");
        AddMicroComMaterialRequster addMicroComMaterialRequster = new AddMicroComMaterialRequster(new OnResultListener<String>() {
            @Override
            public void onResult(int code, String message, String result) {
                progressDialog.dismiss();
                if(code == 200){
                    showToast("提交成功！");
                    Intent intent = new Intent();
                    // Tells the calling screen that the submission succeeded; the result intent
                    // carries no extras.
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    progressDialog.dismiss();
                    showToast(message);
                }

            }
        });
        addMicroComMaterialRequster.userId = userManager.getCurrentUserInfo().getUserId();
        // Image type 1 is sent with every submission from this screen.
        addMicroComMaterialRequster.imgType = 1;
        addMicroComMaterialRequster.imgUrl = workImageUrls;
        addMicroComMaterialRequster.serialNum = serialNum;
        addMicroComMaterialRequster.doPost();

    }

    private void startPictChoice() {
        Intent startCameraIntent = new Intent(getActivity(), SystemMultiImageChooserActivity.class);
        // The chooser may return up to 100 images in one pick.
        startCameraIntent.putExtra("max_count", 100);
        startActivityForResult(startCameraIntent, REQUEST_CODE_SELECT_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and the grid stays unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_IMAGE:
                    ArrayList<String> resultData = data.getStringArrayListExtra("data");
                    Logger.log(1, TAG + " -> onActivityResult -> : " + resultData.toString());
                    for (String path : resultData) {
                        // Each path goes in at index 0, so one pick adds its photos in reverse
                        // order and the add tile stays last; choosing a then b gives [b, a, add].
                        pics.add(0, new SuggestionReportAdapterItem(1, path, ""));
                    }
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
