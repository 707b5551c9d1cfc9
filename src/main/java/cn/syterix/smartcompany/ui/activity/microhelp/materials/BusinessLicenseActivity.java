/*
 * Lets the user add photos beside a set of images whose URLs arrive as one comma-separated "data"
 * intent extra, then upload the new photos and submit them as material of type 0. The pics list
 * feeds the adapter grid, and browserInfos keeps a matching viewer entry for each tile except the
 * trailing "add" tile. onCreate must run initData before initView, so the existing tiles come
 * before that tile. Submitting uploads the files one at a time through chained callbacks.
 * commitData then posts the joined URLs with the serial number and returns RESULT_OK on success.
 */
package cn.syterix.smartcompany.ui.activity.microhelp.materials;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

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
import java.util.Arrays;
import java.util.List;

public class BusinessLicenseActivity extends BaseActivity {
    @FindViewById(R.id.upload_license_image_rv)
    private RecyclerView addImageRv;
    private SuggestionReportAdapter imageAdapter;
    /**
     * Grid items: type-2 entries for the URLs passed in, type-1 entries for chosen local paths,
     * and one type-3 "add" tile that is always kept last.
     */
    private List<SuggestionReportAdapterItem> pics = new ArrayList<>();
    /**
     * Viewer entries for the grid at the same indices as pics, with no entry for the "add" tile,
     * so a tile's position can be passed straight to the image browser.
     */
    private ArrayList<ImageBrowserInfo> browserInfos;
    @FindViewById(R.id.btn_keep)
    private Button submitBtn;
    private List<String> imgs = new ArrayList<>();
    /**
     * The number of URLs passed in also marks the index in pics where newly chosen images begin.
     */
    private String[] imgUrls;
    public static final int REQUEST_CODE_SELECT_IMAGE = 107;

    @AppApplication.Manager
    private MicroApplyQyInfoManager microApplyQyInfoManager;
    private String serialNum;
    private ProgressDialog progressDialog;
    @AppApplication.Manager
    private UserManager userManager;
    /**
     * Counts the images added through the chooser that are still listed. Submitting is refused
     * while it is below 1.
     */
    private int newImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_license);
        ViewInjecter.inject(this);
        initData();
        initView();
        serialNum = microApplyQyInfoManager.getMicroAppInfo().getSerialNum();
    }


    private void initData() {
        // Each comma-separated URL becomes one existing tile, so "a,b" yields type-2 items at
        // indices 0 and 1.
        imgUrls = getIntent().getStringExtra("data").split(",");
        imgs = Arrays.asList(imgUrls);
        browserInfos = ImageBrowserInfo.createFromUrlList(imgs);
        for (String imgUrl : imgUrls) {
            pics.add(new SuggestionReportAdapterItem(2, "", imgUrl));
        }

    }

    private void initView() {
        // The "add" tile goes after the existing images, and later choices are inserted in front
        // of it.
        pics.add(new SuggestionReportAdapterItem(3, "", ""));
        // Three columns with vertical scrolling turned off.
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
                // Type 3 is the "add" tile; any other position opens the viewer at that same
                // index, which works because browserInfos mirrors pics without the trailing tile.
                if (adapter.getItemViewType(position) == 3) {
                    startPictChoice();
                } else {
                    ImageBrowserActivity.startActivity(getActivity(), browserInfos, position, true);
                }
            }
        });
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.create_task_pic_delete: {
                        // The counter is decremented whichever kind of tile is deleted, and the
                        // same position is removed from both lists so they stay aligned.
                        newImages--;
                        pics.remove(position);
                        browserInfos.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                    break;

                    case R.id.create_task_pic_image: {
                        ImageBrowserActivity.startActivity(getActivity(), browserInfos, position, true);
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
                // Blocks submitting unless newImages shows at least one chosen image.
                if (newImages < 1) {
                    Toast.makeText(this, "请先添加图片", Toast.LENGTH_SHORT).show();
                    break;
                }
                startUpload();
                break;
        }
    }

    private void startUpload() {
        // newly chosen images follow the existing ones and precede the trailing "add" item
        int newCount = pics.size() - imgUrls.length-1;
        progressDialog = createProgressDialog("正在上传图片...", false);
        // With 2 URLs passed in and 3 images chosen, pics holds 6 items, so newCount is 3 and
        // uploading starts at index 2.
        if (newCount > 0) {
            workImageUrls = "";
            workImageBuilder = new StringBuilder();
            uploadPics(imgUrls.length);
        } else {
            commitData();
        }
    }

    /**
     * Uploads the file at index, then starts the next upload only from the success callback, so
     * files go out one at a time in grid order.
     */
    private void uploadPics(final int index) {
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
                            // Stops before the last index, which is the "add" tile: with 6 items,
                            // indices 2, 3 and 4 are sent, and after index 4 the check 5 < 5
                            // fails.
                            if (index + 1 < pics.size() - 1) {
                                uploadPics(index + 1);
                            } else {
                                // Drops the trailing separator, turning "u1,u2,u3," into
                                // "u1,u2,u3".
                                workImageUrls = workImageBuilder.substring(0, workImageBuilder.length() - 1);
                                commitData();
                            }
                        } else {
                            // A failed upload ends the chain, so later files are not sent and the
                            // URLs gathered so far are not submitted.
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
     * Posts the submission. imgUrl carries only the URLs gathered by this upload pass, not the
     * ones passed in through the intent.
     */
    private void commitData() {
        progressDialog.setMessage("正在提交...");
        AddMicroComMaterialRequster requester = new AddMicroComMaterialRequster(new OnResultListener<String>() {
            @Override
            public void onResult(int code, String msg, String result) {
                progressDialog.dismiss();
                if (code == 200) {
                    showToast("提交成功！");
                    Intent intent = new Intent();
                    // Tells the calling screen that the submission succeeded before closing.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    progressDialog.dismiss();
                    showToast(msg);
                }
            }
        });
        requester.userId = userManager.getCurrentUserInfo().getUserId();
        requester.imgType = 0;
        requester.imgUrl = workImageUrls;
        requester.serialNum = serialNum;
        requester.doPost();
    }


    private void startPictChoice() {
        Intent intent = new Intent(getActivity(), SystemMultiImageChooserActivity.class);
        // Limits the chooser to 10 images for each pick.
        intent.putExtra("max_count", 10);
        startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_IMAGE: {
                    ArrayList<String> resultData = data.getStringArrayListExtra("data");
                    newImages += resultData.size();
                    Logger.log(1, TAG + " -> onActivityResult -> : " + resultData.toString());
                    for (String path : resultData) {
                        // Inserting at size - 1 keeps the "add" tile last, and appending to
                        // browserInfos keeps it aligned, because that list has no entry for the
                        // tile.
                        pics.add(pics.size() - 1, new SuggestionReportAdapterItem(1, path, ""));
                        browserInfos.add(ImageBrowserInfo.createFromPath(path));
                    }
                    imageAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }
}
