/*
 * Shows the images stored on the server for one material category, and lets the user add local
 * images and mark stored ones for deletion before saving both. onCreate reads the serial number,
 * starts fetching the material list, then fills the grid from the "data" extra and appends an add
 * cell. Chosen images wait in newImages until the keep button; then deletions are posted and
 * uploads run in a chain: uploadPics sends the file, commitData registers its URL, and mHandler
 * starts the next index. For types 1 and 2, picking a person rebuilds the grid by filtering the
 * cached material list on remarks.
 */
package cn.syterix.smartcompany.ui.activity.microhelp.materials;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import cn.common.library.util.Logger;
import cn.common.library.util.StringUtils;
import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.manager.microapplymanager.MicroApplyQyInfoManager;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.entity.MicroMaterialInfo;
import cn.syterix.smartcompany.core.requester.microenterpriseapplay.AddMicroComMaterialRequster;
import cn.syterix.smartcompany.core.requester.microenterpriseapplay.DeleteMicroComMaterialRequster;
import cn.syterix.smartcompany.core.requester.microenterpriseapplay.GetMicroMaterialRequester;
import cn.syterix.smartcompany.core.requester.upload.FileUploader;
import cn.syterix.smartcompany.core.requester.upload.OnFileUploadListener;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.activity.complainreport.SuggestionReportAdapter;
import cn.syterix.smartcompany.ui.activity.complainreport.SuggestionReportAdapterItem;
import cn.syterix.smartcompany.ui.activity.image.ImageBrowserActivity;
import cn.syterix.smartcompany.ui.activity.image.ImageBrowserInfo;
import cn.syterix.smartcompany.ui.activity.image.SystemMultiImageChooserActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.GetAddedMicroStaffRequester;
import cn.syterix.smartcompany.ui.activity.microhelp.MicroStaffInfo;
import cn.syterix.smartcompany.ui.activity.microhelp.StaffInfoList;
import cn.syterix.smartcompany.ui.customview.EditableMixedItem;
import cn.syterix.smartcompany.ui.customview.MyActionBar;
import cn.syterix.smartcompany.ui.customview.picker.CommonStringPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageUploadAndModActivity extends BaseActivity {

    /**
     * Passed to the image chooser and matched again in onActivityResult to pick out its result.
     */
    public static final int REQUEST_CODE_SELECT_IMAGE = 107;
    /**
     * Backing list of the adapter: view type 1 is a pending local path, 2 a stored URL, 3 the add
     * cell, which is kept as the last item.
     */
    private List<SuggestionReportAdapterItem> pics = new ArrayList<>();

    /**
     * Filled only from the "data" extra in initData, to build the first browserInfos.
     */
    private List<String> imgs = new ArrayList<>();
    /**
     * Reused buffer that getUploadedMaterialListByType refills with the stored URLs for one
     * person.
     */
    private List<String> urls = new ArrayList<>();
    private String[] imgUrls;
    /**
     * Kept parallel to pics without its trailing add cell, so one adapter position indexes both
     * lists.
     */
    private ArrayList<ImageBrowserInfo> browserInfos = new ArrayList<>();

    @FindViewById(R.id.btn_keep)
    private Button submitBtn;
    @FindViewById(R.id.upload_license_image_rv)
    private RecyclerView addImageRv;
    private SuggestionReportAdapter imageAdapter;


    /**
     * URL returned by the latest file upload; commitData reads it, and uploads run one at a time,
     * so each commit sees its own URL.
     */
    private String workImageUrls = "";
    /**
     * From the "selType" extra (default 0); it indexes typeDesc and is sent as imgType, and 1 or 2
     * also requires choosing a person.
     */
    private int selType;
    @AppApplication.Manager
    private UserManager userManager;
    private ProgressDialog progressDialog;
    /**
     * URLs of stored images removed from the grid, deleted on the server when the keep button is
     * pressed.
     */
    private List<String> delList = new ArrayList<>();
    private int currentDelIndex = -1;
    /**
     * Local paths picked but not yet uploaded; uploadPics reads them by index in this order.
     */
    private List<String> newImages = new ArrayList<>();
    private int currentUploadIndex = -1;
    /**
     * Person chosen in the picker; stored materials whose remarks equal it belong to that person.
     */
    private String selName;
    @FindViewById(R.id.upload_staff_name_select)
    private EditableMixedItem btn_select_staff;
    /**
     * Staff type "1" names land here and every other type in investorNameList; nameList points at
     * one of them.
     */
    private ArrayList<String> staffNameList = new ArrayList<>();
    private ArrayList<String> investorNameList = new ArrayList<>();
    private ArrayList<String> nameList = new ArrayList<>();
    /**
     * Latest server material list, null until the first successful getMaterials response.
     */
    private List<MicroMaterialInfo> materialInfoList;

    private int temp = 0;
    /**
     * Uploads run one at a time through this handler. What 0 means: the current image was stored,
     * so temp is now the count of finished images and also the next index. With 3 new images, temp
     * goes 1 and 2, uploading index 1 and then 2, and reaches 3 >= 3 after the last one, which
     * ends the chain. What 1 means: an upload or commit failed, so the chain stops and the
     * remaining new images are dropped.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    temp++;
                    if (temp >= newImages.size()) {
                        Toast.makeText(ImageUploadAndModActivity.this, "所有照片上传成功", Toast.LENGTH_SHORT).show();
                        progressDialog.hide();
                        // Resetting temp and clearing newImages lets the next save start again at
                        // index 0.
                        temp = 0;
                        newImages.clear();
                        // Refreshes the cached list so a later person filter includes the new
                        // images.
                        getMaterials();
                    } else {
                        uploadPics(temp);
                    }
                    break;
                case 1:
                    progressDialog.hide();
                    getMaterials();
                    temp = 0;
                    newImages.clear();
                    break;
            }

            return false;
        }
    });
    @FindViewById(R.id.upload_license_image)
    private MyActionBar title;
    /**
     * Serial number of the current application, sent with every request of this screen.
     */
    private String serialNum;
    @AppApplication.Manager
    private MicroApplyQyInfoManager microApplyQyInfoManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_license);
        ViewInjecter.inject(this);
        // Read before getMaterials and initData, whose requests carry it.
        serialNum = microApplyQyInfoManager.getMicroAppInfo().getSerialNum();
        getMaterials();
        // initData runs before initView so stored images precede the add cell that initView
        // appends.
        initData();
        initView();
    }

    private void getMaterials() {
        // Asynchronous; materialInfoList is replaced only on result 200, otherwise the old list
        // stays.
        GetMicroMaterialRequester requester = new GetMicroMaterialRequester(new OnResultListener<List<MicroMaterialInfo>>() {
            @Override
            public void onResult(int result, String msg, List<MicroMaterialInfo> microMaterialInfos) {
                if (result == 200) {
                    materialInfoList = microMaterialInfos;
                } else {
                    showToast(msg);
                }
            }
        });
        requester.serialNum = serialNum;
        requester.doGet();
    }

    private void initData() {
        // One dialog is shared by deleting and uploading.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("正在处理");
        delList.clear();
        Intent intent = getIntent();
        selType = intent.getIntExtra("selType", 0);
        Log.d(TAG, "initData: " + selType);
        // Only types 1 and 2 show the person selector and load the name lists.
        if (selType == 2 || selType == 1) {
            btn_select_staff.setVisibility(View.VISIBLE);
            getStaffInfo();
        }
        // The extra is comma separated: "a.jpg,b.jpg" gives two type 2 items and two browser infos
        // at positions 0 and 1.
        if (!StringUtils.isEmpty(intent.getStringExtra("data"))) {
            imgUrls = getIntent().getStringExtra("data").split(",");
            imgs.addAll(Arrays.asList(imgUrls));
            browserInfos = ImageBrowserInfo.createFromUrlList(imgs);
            for (String imgUrl : imgUrls) {
                pics.add(new SuggestionReportAdapterItem(2, "", imgUrl));
            }
        }
    }

    private void getStaffInfo() {
        staffNameList.clear();
        investorNameList.clear();
        // Both lists are cleared before the request, so a repeated call does not append names
        // twice.
        GetAddedMicroStaffRequester rq = new GetAddedMicroStaffRequester(new OnResultListener<StaffInfoList>() {
            @Override
            public void onResult(int result, String msg, StaffInfoList staffInfoList) {
                if (result == 200) {
                    if (staffInfoList != null && staffInfoList.getResult() != null) {
                        for (MicroStaffInfo s : staffInfoList.getResult()) {
                            if (s.getStaffType().equals("1")) {
                                staffNameList.add(s.getName());
                            } else {
                                investorNameList.add(s.getName());
                            }
                        }
                    }
                } else {
                    Toast.makeText(ImageUploadAndModActivity.this, msg, Toast.LENGTH_SHORT).show();
                }

            }
        });
        rq.serialNum = serialNum;
        rq.doGet();
    }

    /**
     * Titles indexed by selType, so the order must follow the type numbers the server uses for
     * imgType.
     */
    private String[] typeDesc = {"营业执照复印件 ", "投资者身份证 ", "员工劳动合同及身份证", "投资证明" +
            "       ", "税收缴纳凭证   ", "经营场地证明   ", "银行卡开户证明 ", "行政许可证明   ",
            "公司章程       ", "其他材料图片"};

    private void initView() {
        // With the default selType 0 the first title is shown.
        title.setTitle(typeDesc[selType]);
        // The add cell goes last; onActivityResult inserts new picks at size minus one to keep it
        // there.
        pics.add(new SuggestionReportAdapterItem(3, "", ""));
        // Three columns, with vertical scrolling turned off in the layout manager.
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
                // view type 3 is the "add picture" cell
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
                        // Removing a pending local image also drops its path from newImages, so it
                        // is not uploaded; pics and browserInfos lose the same position.
                        newImages.remove(pics.get(position).getFilePath());
                        pics.remove(position);
                        browserInfos.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.create_task_pic_image:
                        // Opens the browser at the tapped position, which relies on browserInfos
                        // staying parallel to pics.
                        ImageBrowserActivity.startActivity(getActivity(), browserInfos, position, true);
                        break;
                    case R.id.create_display_pic_image:
                        ImageBrowserActivity.startActivity(getActivity(), browserInfos, position, true);
                        break;
                    // Removing a stored image queues its URL in delList; browserInfos is read
                    // before its own removal, so the URL matches the removed cell.
                    case R.id.pic_delete:
                        pics.remove(position);
                        delList.add(browserInfos.get(position).getUrl());
                        browserInfos.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @OnClick(value = {R.id.btn_keep, R.id.upload_staff_name_select})
    public void onItemClickLisener(View view) {
        switch (view.getId()) {
            case R.id.btn_keep:
                // Saving needs at least one pending deletion or one new image.
                if (delList.size() < 1 && newImages.size() < 1) {
                    Toast.makeText(this, "请先选择图片", Toast.LENGTH_SHORT).show();
                } else {
                    // Deletions and uploads are started one after the other and then run without
                    // waiting for each other.
                    if (delList.size() > 0) {
                        deleteMaterials();
                    }
                    if (newImages.size() > 0) {
                        startUpload();
                    }

                }
                break;
            case R.id.upload_staff_name_select:
                // Type 2 offers staff names; any other type, here 1, offers investor names.
                if (selType == 2) {
                    nameList = staffNameList;
                } else {
                    nameList = investorNameList;
                }
                CommonStringPicker picker = new CommonStringPicker(this, nameList, new CommonStringPicker
                        .OnCommonStringPickerClickListener() {
                    @Override
                    public void onSureClicked(String string) {
                        btn_select_staff.setContent(string);
                        selName = string;
                        updateView();
                    }
                });
                picker.show();
                break;
        }
    }


    /**
     * Drops pending deletions and new picks, then shows only the cached images whose remarks match
     * selName, followed by the add cell.
     */
    private void updateView() {
        delList.clear();
        browserInfos.clear();
        pics.clear();
        newImages.clear();
        // Works on the cached materialInfoList, so if getMaterials has not answered yet, no stored
        // images are shown.
        getUploadedMaterialListByType(selName);
        if (urls == null) {
            pics.add(new SuggestionReportAdapterItem(3, "", ""));
            imageAdapter.notifyDataSetChanged();
        } else {
            // Each URL becomes a type 2 item at the same position as its browser info.
            browserInfos = ImageBrowserInfo.createFromUrlList(urls);
            for (String url : urls) {
                pics.add(new SuggestionReportAdapterItem(2, "", url));
            }
            pics.add(new SuggestionReportAdapterItem(3, "", ""));
            imageAdapter.notifyDataSetChanged();
        }

    }

    private void getUploadedMaterialListByType(String sel) {
        // TextUtils.equals treats two nulls as equal, so with no person chosen it matches
        // materials whose remarks are null.
        urls.clear();
        if (materialInfoList != null) {
            for (MicroMaterialInfo m : materialInfoList) {
                if (TextUtils.equals(m.getRemarks(), sel)) {
                    urls.add(m.getImgUrl());
                }
            }
        }
    }

    private void startUpload() {
        // Both indexes are reset here; the chain itself is driven by temp and the index argument.
        currentDelIndex = -1;
        currentUploadIndex = -1;
        // Types 1 and 2 cannot upload until a person is picked, because the person's name is sent
        // as remarks.
        if (TextUtils.isEmpty(selName) && (selType == 2 || selType == 1)) {
            Toast.makeText(this, "请选择对应人员再上传", Toast.LENGTH_SHORT).show();
        } else if (newImages.size() < 1) {
            Toast.makeText(this, "暂时未选择上传图片", Toast.LENGTH_SHORT).show();
        } else {
            progressDialog.show();
            // Starts the chain at index 0; mHandler asks for each following index after a
            // successful commit.
            uploadPics(0);
        }
    }

    /**
     * Each image takes two steps: first the file upload, which returns a URL, then commitData,
     * which registers that URL. A failed file upload shows a toast and ends the chain.
     */
    private void uploadPics(final int index) {
        // Uploads the local file at this index to the micro base URL plus the addMicroImagesQY
        // path.
        FileUploader fileUploader = new FileUploader(
                AppConfig.getMicroUrl() + "addMicroImagesQY",
                newImages.get(index),
                new OnFileUploadListener<FileUploader.FileUploadResult>() {
                    @Override
                    public void onProgress(long bytesWritten, long totalSize) {

                    }

                    @Override
                    public void onResult(int result, String msg, FileUploader.FileUploadResult fileUploadResult) {
                        if (200 == result) {
                            workImageUrls = fileUploadResult.url;
                            commitData(index);
                        } else {
                            Toast.makeText(ImageUploadAndModActivity.this, msg, Toast.LENGTH_SHORT).show();
                            mHandler.sendEmptyMessage(1);
                        }
                    }
                });
        // Shows the image number counting from 1, so index 0 appears as image 1.
        progressDialog.setMessage("开始上传 第" + (index + 1) + "张图片");
        fileUploader.start();
    }

    /**
     * Registers the URL from the file upload under this application, type and person; success
     * sends message 0 and failure message 1 to mHandler.
     */
    private void commitData(final int index) {
        AddMicroComMaterialRequster requester = new AddMicroComMaterialRequster(new OnResultListener<String>() {
            @Override
            public void onResult(int result, String msg, String aVoid) {
                if (result == 200) {
                    progressDialog.setMessage("第" + (index + 1) + "张图片上传成功");
                    mHandler.sendEmptyMessage(0);
                } else {
                    showToast(msg);
                    mHandler.sendEmptyMessage(1);
                }
            }
        });
        // Fields are filled from current screen state, so selType and the selector content at
        // commit time decide where the image is filed.
        requester.userId = userManager.getCurrentUserInfo().getUserId();
        requester.imgType = selType;
        requester.imgUrl = workImageUrls;
        requester.serialNum = serialNum;
        // The selector content becomes remarks, the field that getUploadedMaterialListByType later
        // matches against selName.
        requester.remarks = btn_select_staff.getContent();
        requester.doPost();
    }

    private void deleteMaterials() {
        progressDialog.setMessage(String.format("开始删除图片"));
        // Each URL gets its own requester. delList is emptied once all posts have been issued,
        // and a URL whose post fails is queued in delList again.
        for (int i = 0; i < delList.size(); i++) {
            currentDelIndex = i;
            final String url = delList.get(i);
            DeleteMicroComMaterialRequster rq = new DeleteMicroComMaterialRequster(new OnResultListener<String>() {
                @Override
                public void onResult(int result, String msg, String aVoid) {
                    if (200 == result) {
                        Toast.makeText(ImageUploadAndModActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        // Every successful delete refreshes the cached material list.
                        getMaterials();
                    } else {
                        Toast.makeText(ImageUploadAndModActivity.this, msg, Toast.LENGTH_SHORT).show();
                        delList.add(url);
                    }
                }
            });
            rq.serialNum = serialNum;
            // Sends the current selType, so deletions are made under the type this screen was
            // opened with.
            rq.imgType = selType;
            rq.imgUrl = url;
            rq.doPost();
        }
        delList.clear();
        // The dialog is dismissed once the posts have been issued, not when their responses
        // arrive.
        progressDialog.dismiss();
    }


    private void startPictChoice() {
        Intent intent = new Intent(getActivity(), SystemMultiImageChooserActivity.class);
        // Allows choosing up to 100 images in one pick.
        intent.putExtra("max_count", 100);
        startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled pick leaves the grid unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_IMAGE:
                    ArrayList<String> resultData = data.getStringArrayListExtra("data");
                    Logger.log(1, TAG + " -> onActivityResult -> : " + resultData.toString());

                    for (String path : resultData) {
                        // Inserting at size minus one keeps the add cell last: [A, add] plus path
                        // p gives [A, p, add], and p is also appended to browserInfos at index 1.
                        pics.add(pics.size() - 1, new SuggestionReportAdapterItem(1, path, ""));
                        newImages.add(path);
                        browserInfos.add(ImageBrowserInfo.createFromPath(path));
                    }
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }


}
