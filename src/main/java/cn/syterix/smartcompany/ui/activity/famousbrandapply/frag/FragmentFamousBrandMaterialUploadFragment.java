/*
 * Fragment for managing the images uploaded for one famous-brand application, whose serial number
 * arrives as the "data" argument. On each resume it fires three requests: the application status,
 * the material types and the uploaded material list. Each reply posts message 0 to the handler,
 * and the third reply builds the grid and closes the loading dialog. The user picks a material
 * type, and the 3-column grid then shows that type's uploaded images, newly picked local images
 * and a trailing add tile. Saving posts one delete per removed uploaded image, and uploads each
 * new file before registering its URL. Messages 1 and 2 count those replies, and once a batch is
 * done the list is fetched again and the grid rebuilt.
 */
package cn.syterix.smartcompany.ui.activity.famousbrandapply.frag;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.DictConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.company.DictGetRequester;
import cn.syterix.smartcompany.core.requester.entity.DictEntryInfo;
import cn.syterix.smartcompany.core.requester.entity.DictEntryInfoList;
import cn.syterix.smartcompany.core.requester.upload.FileUploader;
import cn.syterix.smartcompany.core.requester.upload.OnFileUploadListener;
import cn.syterix.smartcompany.ui.activity.complainreport.SuggestionReportAdapter;
import cn.syterix.smartcompany.ui.activity.complainreport.SuggestionReportAdapterItem;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.entity.FamousApplyInfo;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.entity.FamousMaterialInfo;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.AddFamousBrandApplyMaterialRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.DeleteFamousBrandApplyMaterialRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.GetFamousBrandApplyInfoRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.GetFamousBrandMaterialListRequester;
import cn.syterix.smartcompany.ui.activity.image.ImageBrowserActivity;
import cn.syterix.smartcompany.ui.activity.image.ImageBrowserInfo;
import cn.syterix.smartcompany.ui.activity.image.SystemMultiImageChooserActivity;
import cn.syterix.smartcompany.ui.customview.EditableMixedItem;
import cn.syterix.smartcompany.ui.customview.picker.DictValueLablePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料上传的子界面
 */
public class FragmentFamousBrandMaterialUploadFragment extends Fragment {

    /**
     * Log tag, taken from the runtime class name.
     */
    private String TAG = getClass().getSimpleName();

    private ProgressDialog progressBar;
    @FindViewById(R.id.upload_image_type_select)
    private EditableMixedItem uploadImageTypeSelect;
    @FindViewById(R.id.upload_image_rv)
    private RecyclerView uploadImageRv;
    @FindViewById(R.id.btn_keep)
    private Button mButton;

    @AppApplication.Manager
    private UserManager userManager;
    /**
     * Dialog shown while deletes or uploads run. It is created in onCreate and dismissed in
     * onDestroyView.
     */
    private ProgressDialog uploadProgress;
    /**
     * Status of the first application returned. It stays null if none was returned, and updateView
     * then hides the save button.
     */
    private String status;
    private List<DictEntryInfo> materialTypeList = new ArrayList<>();
    private List<FamousMaterialInfo> famousMaterialInfoList = new ArrayList<>();
    private String serialNum;
    private SuggestionReportAdapter imageAdapter;
    /**
     * Grid items: type 1 is a local path, type 2 is an uploaded URL, and type 3 is the add tile,
     * which is always kept last.
     */
    private List<SuggestionReportAdapterItem> pics = new ArrayList<>();
    /**
     * URLs of the selected type's uploaded images, refilled by getUploadedMaterialListByType.
     */
    private List<String> imgUrls = new ArrayList<>();
    private List<String> imgs = new ArrayList<>();
    /**
     * Parallel to pics without the add tile, so one position indexes both lists in the click
     * handlers.
     */
    private ArrayList<ImageBrowserInfo> browserInfos = new ArrayList<>();
    public static final int REQUEST_CODE_SELECT_IMAGE = 2;

    /**
     * URLs of uploaded images removed in the grid, deleted on the server when the user saves.
     */
    private List<String> delList = new ArrayList<>();
    private String uploadType;
    /**
     * Local paths picked but not yet uploaded, matched by value when removed.
     */
    private List<String> newImages = new ArrayList<>();
    /**
     * Targets set just before a batch starts; the handler compares its counters against them.
     */
    private int delTotal = 0;
    private int uploadTotal = 0;

    private int getNum = 0;
    private int deletedNum = 0;
    /**
     * Number of load replies expected: status, types and material list.
     */
    private int needDataNum = 3;
    private int uploadedNum = 0;

    /**
     * Counts async replies. Message 0 is a load reply, 1 a delete reply and 2 an upload reply.
     * Failed replies also post, so every batch finishes.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // initView uses the injected views, so if the view is gone the count is reset
                    // and nothing is built.
                    if (getView() == null) {
                        getNum = 0;
                        break;
                    }
                    getNum++;
                    // Replies may arrive in any order, and only the third one builds the view. A
                    // cached type list still posts, so it counts toward the three.
                    if (getNum >= needDataNum) {
                        initView();
                        getNum = 0;
                        progressBar.dismiss();
                    }
                    break;
                case 1:
                    deletedNum++;
                    // delTotal is set in deleteMaterials. Once the last reply arrives, the list is
                    // refetched whether or not each delete succeeded.
                    if (deletedNum >= delTotal) {
                        uploadProgress.hide();
                        deletedNum = 0;
                        updateMaterialList();
                    }
                    break;
                case 2:
                    uploadedNum++;
                    // Each image posts once, either when its file upload fails or after its URL
                    // registration replies.
                    if (uploadedNum >= uploadTotal) {
                        uploadProgress.hide();
                        uploadedNum = 0;
                        updateMaterialList();
                    }
                    break;
            }
            return false;
        }
    });


    public static FragmentFamousBrandMaterialUploadFragment newInstance() {
        Bundle args = new Bundle();
        FragmentFamousBrandMaterialUploadFragment fragment = new FragmentFamousBrandMaterialUploadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The argument becomes serialNum. A null argument leaves the key absent, so serialNum is read
     * as null.
     */
    public static FragmentFamousBrandMaterialUploadFragment newInstance(String data) {
        Bundle args = new Bundle();
        if (data != null) {
            args.putString("data", data);
        }
        FragmentFamousBrandMaterialUploadFragment fragment = new FragmentFamousBrandMaterialUploadFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppApplication.getInstance().injectManager(this);
        if (getArguments() != null) {
            serialNum = getArguments().getString("data");
        }

        // Created here rather than in onViewCreated because the delete and upload paths both reuse
        // it.
        uploadProgress = new ProgressDialog(getActivity());
        uploadProgress.setMessage("开始上传....");
        uploadProgress.setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_famous_brand_material_upload, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewInjecter.inject(this, view);

        progressBar = new ProgressDialog(getActivity());
        progressBar.setMessage("开始加载数据");
        progressBar.setCancelable(false);
        // Stays open until the handler has counted all three load replies.
        progressBar.show();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the return from the image chooser. initView then wraps
        // the same pics list in a new adapter, so images added in onActivityResult remain.
        getCurrentStatus();
        getMaterialType();
        getMaterialList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        uploadProgress.dismiss();
        progressBar.dismiss();
    }

    /**
     * 获取当前的流程状态
     */
    private void getCurrentStatus() {
        GetFamousBrandApplyInfoRequester rq = new GetFamousBrandApplyInfoRequester(new OnResultListener<List<FamousApplyInfo>>() {

            @Override
            public void onResult(int result, String msg, List<FamousApplyInfo> famousApplyInfo) {
                if (result == 200) {
                    if (famousApplyInfo != null && !famousApplyInfo.isEmpty()) {
                        // Only the first application's status is used.
                        status = famousApplyInfo.get(0).getStatus();
                    }
                } else Log.d(TAG, "onResult: " + famousApplyInfo);
                handler.sendEmptyMessage(0);
            }
        });
        rq.userId = userManager.getCommonInfo().getUserId();
        rq.doGet();
    }

    /**
     * 获取资料类型
     */
    private void getMaterialType() {
        // Types are fetched once and cached. A cached hit still posts message 0 so the load count
        // reaches three.
        if (materialTypeList.size() != 0) {
            handler.sendEmptyMessage(0);
            return;
        }
        DictGetRequester rq = new DictGetRequester(new OnResultListener<DictEntryInfoList>() {
            @Override
            public void onResult(int result, String msg, DictEntryInfoList dictEntryInfoList) {
                if (result == 200) {
                    if (dictEntryInfoList != null && dictEntryInfoList.getResult() != null) {
                        materialTypeList = dictEntryInfoList.getResult();
                    } else
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
                handler.sendEmptyMessage(0);
            }
        });
        rq.type = DictConfig.FAMOUS_BRAND_MATERIAL_TYPE;
        rq.doGet();
    }

    /**
     * 获取所有的资料列表
     */
    private void getMaterialList() {
        GetFamousBrandMaterialListRequester rq = new GetFamousBrandMaterialListRequester(new OnResultListener<List<FamousMaterialInfo>>() {

            @Override
            public void onResult(int result, String msg, List<FamousMaterialInfo> famousMaterialInfos) {
                if (result == 200) {
                    // The result may be null; getUploadedMaterialListByType checks for that.
                    famousMaterialInfoList = famousMaterialInfos;
                } else Log.d(TAG, "getMaterialList: " + msg);
                handler.sendEmptyMessage(0);
            }
        });
        rq.serialNum = serialNum;
        rq.doGet();
    }

    /**
     * 更新资料列表
     */
    private void updateMaterialList() {
        // Unlike getMaterialList, this reply is not counted by the handler. It rebuilds the grid
        // directly for the current type.
        GetFamousBrandMaterialListRequester rq = new GetFamousBrandMaterialListRequester(new OnResultListener<List<FamousMaterialInfo>>() {

            @Override
            public void onResult(int result, String msg, List<FamousMaterialInfo> famousMaterialInfos) {
                if (result == 200) {
                    famousMaterialInfoList = famousMaterialInfos;
                    initData();
                    Log.d(TAG, "updateMaterialList: " + famousMaterialInfoList);
                } else Log.d(TAG, "getMaterialList: " + msg);
            }
        });
        rq.serialNum = serialNum;
        rq.doGet();
    }

    /**
     * 提交图片到数据库中
     */
    private void pushToDataBase(String url, final int index) {
        AddFamousBrandApplyMaterialRequester rq = new AddFamousBrandApplyMaterialRequester(new OnResultListener<String>() {
            @Override
            public void onResult(int result, String msg, String s) {
                if (result == 200) {
                    String o = String.format("上传成功第 %d 张图片", index + 1);
                    if (getActivity() != null) Toast.makeText(getActivity(), o, Toast.LENGTH_SHORT).show();
                } else Log.d(TAG, "onResult: " + msg);
                handler.sendEmptyMessage(2);
            }
        });
        rq.type = uploadType;
        rq.serialNum = serialNum;
        rq.imageUrl = url;
        rq.doPost();
    }

    /**
     * 删除图片
     */
    private void deleteMaterials() {
        // One requester instance is reused; each loop pass sets its fields and posts again.
        DeleteFamousBrandApplyMaterialRequester rq = new DeleteFamousBrandApplyMaterialRequester(new OnResultListener<String>() {
            @Override
            public void onResult(int result, String msg, String s) {
                if (result == 200) {
                    // deletedNum counts replies already handled, so the first reply reports
                    // picture 1.
                    uploadProgress.setMessage(String.format("删除第 %d 张图片成功", deletedNum + 1));
                } else
                    Log.d(TAG, "onResult: 删除照片失败" + msg);
                handler.sendEmptyMessage(1);
            }
        });

        uploadProgress.setMessage("正在删除...");
        uploadProgress.show();
        // Set before any post so the handler has its target when replies arrive.
        delTotal = delList.size();

        for (String s : delList) {
            rq.imageUrl = s;
            rq.serialNum = serialNum;
            rq.type = uploadType;
            rq.doPost();
        }
    }

    /**
     * 提交上传资料
     */
    private void startUpload() {
        // Uploaded images are registered under uploadType, so a type is required.
        if (TextUtils.isEmpty(uploadType)) {
            Toast.makeText(getActivity(), "请选择上传资料类型", Toast.LENGTH_SHORT).show();
            return;
        }

        if (newImages.size() > 0) {
            // Set before the uploads start so the handler knows how many message-2 replies end the
            // batch.
            uploadTotal = newImages.size();
            for (int i = 0; i < newImages.size(); i++) {
                uploadPics(i);
            }
        } else
            Toast.makeText(getActivity(), "暂时未选择上传图片", Toast.LENGTH_SHORT).show();
        uploadProgress.setMessage("正在上传");
        uploadProgress.show();
    }

    /**
     * 逐张图片上传
     *
     * @param index 图片的索引
     */
    private void uploadPics(final int index) {

        // On success, the returned URL is passed to pushToDataBase, which posts message 2. On
        // failure, message 2 is posted here so the batch still completes.
        FileUploader uploader = new FileUploader(AppConfig.getFamousBrandUrl() + "addFamousmaterialImages",
                newImages.get(index),
                new OnFileUploadListener<FileUploader.FileUploadResult>() {
                    @Override
                    public void onResult(int result, String msg, FileUploader.FileUploadResult fileUploadResult) {
                        if (result == 200) {
                            pushToDataBase(fileUploadResult.url, index);
                        } else {
                            Log.d(TAG, "onResult: " + msg);
                            handler.sendEmptyMessage(2);
                        }
                    }

                    @Override
                    public void onProgress(long bytesWritten, long totalSize) {
                    }
                });
        uploader.start();

    }

    /**
     * Clears pending deletions and picks, so switching type or refreshing drops unsaved changes.
     * Rebuilds pics from the selected type's URLs and appends the add tile. For example, two URLs
     * give pics [2, 2, 3] and two browserInfos.
     */
    private void initData() {
        delList.clear();
        newImages.clear();
        pics.clear();

        getUploadedMaterialListByType(uploadType);

        if (imgUrls == null) {
            pics.add(new SuggestionReportAdapterItem(3, "", ""));
            imageAdapter.notifyDataSetChanged();
        } else {
            browserInfos = ImageBrowserInfo.createFromUrlList(imgUrls);
            for (String s : imgUrls) {
                pics.add(new SuggestionReportAdapterItem(2, "", s));
            }
            pics.add(new SuggestionReportAdapterItem(3, "", ""));
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取某种资料类型已经上传的图片
     *
     * @param type 资料类型编号
     */
    private void getUploadedMaterialListByType(String type) {
        // Keeps the URLs of materials whose type equals the selected uploadType.
        imgUrls.clear();
        if (famousMaterialInfoList != null) {
            for (FamousMaterialInfo m : famousMaterialInfoList) {
                if (TextUtils.equals(m.getType(), uploadType)) {
                    imgUrls.add(m.getUrl());
                }
            }
        }
    }


    private void initView() {

        // Three columns with vertical scrolling turned off.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        uploadImageRv.setLayoutManager(layoutManager);

        imageAdapter = new SuggestionReportAdapter(getActivity(), pics);
        uploadImageRv.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // View type 3 is the add tile, which opens the picker.
                if (adapter.getItemViewType(position) == 3) {
                    startPicChoice();
                }
            }
        });

        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            switch (view.getId()) {
                //本地新选的图片，只从待上传列表中移除
                case R.id.create_task_pic_delete:
                    // The path is removed from newImages by value, and the same position is
                    // removed from pics and browserInfos to keep them aligned.
                    newImages.remove(pics.get(position).getFilePath());
                    pics.remove(position);
                    browserInfos.remove(position);
                    adapter.notifyDataSetChanged();
                    break;
                //已上传的图片，加入待删除列表
                case R.id.pic_delete:
                    // The URL is read from browserInfos at the same position before that entry is
                    // removed, then queued for deletion on save.
                    pics.remove(position);
                    delList.add(browserInfos.get(position).getUrl());
                    browserInfos.remove(position);
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.create_task_pic_image:
                    // Opens the browser at the tapped position, which matches because browserInfos
                    // has no entry for the add tile.
                    ImageBrowserActivity.startActivity(getActivity(), browserInfos, position, true);
                    break;
                case R.id.create_display_pic_image:
                    ImageBrowserActivity.startActivity(getActivity(), browserInfos, position, true);
                    break;
                default:
                    break;
            }

        });

        updateView();
    }

    private void updateView() {
        //只有状态为 0、1、3 时可提交资料
        if (TextUtils.equals(status, "1") || TextUtils.equals(status, "3") || TextUtils.equals(status, "0")) {

        } else {
            // Any other status, including null when no application was returned, hides the save
            // button.
            mButton.setVisibility(View.GONE);
        }
    }

    private void startPicChoice() {
        // Picked images are uploaded under the selected type, so a type must be chosen first.
        if (TextUtils.isEmpty(uploadType)) {
            Toast.makeText(getActivity(), "请选择上传资料类型", Toast.LENGTH_SHORT).show();
            return;
        }

        Log.d(TAG, "startPicChoice: ");
        Intent intent = new Intent(getActivity(), SystemMultiImageChooserActivity.class);
        intent.putExtra("max_count", 100);
        startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);
    }

    @OnClick({R.id.btn_keep,R.id.upload_image_type_select})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_keep:
                // Saving needs at least one pending deletion or new image.
                if (delList.size() < 1 && newImages.size() < 1) {
                    Toast.makeText(getActivity(), "请先选择图片", Toast.LENGTH_SHORT).show();
                } else {
                    // Both batches can run together. Each one drives its own counter and triggers
                    // its own refresh.
                    if (delList.size() > 0)
                        deleteMaterials();
                    if (newImages.size() > 0)
                        startUpload();
                }
                break;
            case R.id.upload_image_type_select:
                if (materialTypeList != null) {
                    // On confirm, the entry's value becomes uploadType and its label is shown.
                    // initData then rebuilds the grid for that type.
                    DictValueLablePicker pick = new DictValueLablePicker(getActivity(), materialTypeList, new DictValueLablePicker.OnDepartmentPickerClickListener() {
                        @Override
                        public void onSureClicked(DictEntryInfo officeInfo) {
                            uploadType = officeInfo.getValue();
                            uploadImageTypeSelect.setContent(officeInfo.getLabel());

                            initData();
                        }
                    });
                    pick.show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_IMAGE:
                    ArrayList<String> resultData = data.getStringArrayListExtra("data");
                    for (String path : resultData) {
                        // Inserting before the last item keeps the add tile last. For example,
                        // [U1, add] plus P1 gives [U1, P1, add], with browserInfos [U1, P1].
                        pics.add(pics.size() - 1, new SuggestionReportAdapterItem(1, path, ""));
                        newImages.add(path);
                        browserInfos.add(ImageBrowserInfo.createFromPath(path));
                    }
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
