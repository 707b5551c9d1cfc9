/*
 * Lets a user file a complaint or report against a seller: they pick the seller on a search
 * screen, choose a report type, type the content and attach up to four images. Submit checks the
 * input, then gets a location fix, or after confirmation a cached fix from the same day. It then
 * uploads the images one at a time, joins the returned URLs with commas and posts everything in
 * one request. The pics list ends with a placeholder item of view type 3 that opens the picker,
 * and the counts and the upload loop depend on that last slot.
 */
package cn.syterix.smartcompany.ui.activity.complainreport;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.common.library.json.JsonHelper;
import cn.common.library.util.DateUtil;
import cn.common.library.util.Logger;
import cn.common.library.util.StringUtils;
import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.manager.location.LocationManager;
import cn.syterix.smartcompany.core.manager.storage.AppPreference;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.CommentSearchActivity;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.complainrequester.AddComplaintsReportRequest;
import cn.syterix.smartcompany.core.requester.entity.BusinessInfo;
import cn.syterix.smartcompany.core.requester.entity.GPSLocationInfo;
import cn.syterix.smartcompany.core.requester.upload.FileUploader;
import cn.syterix.smartcompany.core.requester.upload.OnFileUploadListener;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.activity.image.ImageBrowserActivity;
import cn.syterix.smartcompany.ui.activity.image.ImageBrowserInfo;
import cn.syterix.smartcompany.ui.activity.image.SystemMultiImageChooserActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 普通举报页面
 */
public class ComplaintReportActivity extends BaseActivity {
    @FindViewById(R.id.suggestion_report_submit)
    private Button submitBtn;

    @FindViewById(R.id.suggestion_report_cancle)
    private Button cancleBtn;

    @FindViewById(R.id.common_complain_recyclerview)
    private RecyclerView addImageRv;

    @AppApplication.Manager
    private UserManager userManager;

    @FindViewById(R.id.et_detail)
    private EditText editTextDetail;

    @FindViewById(R.id.select_seller)
    private TextView selectSellerTv;

    @FindViewById(R.id.tv_problem_type)
    private TextView tvDesc;

    @FindViewById(R.id.btn_add_report)
    private Button btn_wdjb;

    @FindViewById(R.id.btn_normal_complaint)
    private Button btn_nor;

    @FindViewById(R.id.btn_urgent_complaint)
    private Button btn_urgent;

    /**
     * Holds the chosen images followed by the placeholder item, so pics.size() minus one is the
     * number of real images.
     */
    private SuggestionReportAdapter imageAdapter;

    private List<SuggestionReportAdapterItem> pics = new ArrayList<SuggestionReportAdapterItem>();

    /**
     * Comma-joined URLs returned by the image uploads. They are sent as reportImages.
     */
    private String workImageUrls = "";
    /**
     * Set only from the seller search result. submitReq reads the seller's id and address from it.
     */
    private BusinessInfo businessInfo;
    /**
     * Cleared when the location progress dialog is dismissed, so a location callback that arrives
     * afterwards does nothing.
     */
    private Boolean continueUpload = true;
    private ProgressDialog progressDialog;

    @AppApplication.Manager
    private LocationManager locationManager = new LocationManager();
    /**
     * The location sent with the report. It comes either from a live fix or from the same-day
     * cached fix.
     */
    private String gpsaddress = "";
    private String latitude = "";
    private String longitude = "";

    private String gpsTime = "";

    /**
     * Request code for the multi-image chooser, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT_IMAGE = 107;

    private int reportType = 10; // 10：一般投诉；20：紧急投诉；30：举报

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complainreport);
        // Views must be injected before initview uses addImageRv.
        ViewInjecter.inject(this);
        initview();
    }

    private void initview() {
        // 末尾的添加图片项
        pics.add(new SuggestionReportAdapterItem(3, "", ""));
        // Three columns. Vertical scrolling is turned off so the grid itself does not scroll.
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
                // Only the placeholder, view type 3, opens the picker. Taps on the child views of
                // real images are handled by the child click listener below.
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
                        // position indexes pics directly. Removing an image keeps the placeholder
                        // last.
                        pics.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.create_task_pic_image:
                        // Builds one browser entry per item, then drops the last entry, the
                        // placeholder. position then still points at the tapped image among the
                        // real ones.
                        ArrayList<ImageBrowserInfo> tempPics = new ArrayList<>();
                        for (SuggestionReportAdapterItem item : pics) {
                            ImageBrowserInfo info = ImageBrowserInfo.createFromPath(item.getFilePath());
                            tempPics.add(info);
                        }
                        tempPics.remove(tempPics.size() - 1);//移出最后一张添加图片的
                        ImageBrowserActivity.startActivity(getActivity(), tempPics, position, true);
                        break;
                }
            }
        });
    }

    private void startPictChoice() {
        // Remaining slots: pics holds up to four images plus the placeholder. With one image,
        // pics.size() is 2 and count is 3. With four images, count is 0 and the picker is refused.
        int count = 5 - pics.size();
        if (count == 0) {
            showToast("最多只能添加4张图片!");
        } else {
            Intent intent = new Intent(getActivity(), SystemMultiImageChooserActivity.class);
            // max_count caps how many paths the chooser may return, so the total cannot pass four.
            intent.putExtra("max_count", count);
            startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);
        }
    }

    @OnClick({R.id.select_seller, R.id.suggestion_report_submit, R.id.suggestion_report_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_seller:
                Intent intent = new Intent(getActivity(), CommentSearchActivity.class);
                intent.putExtra("needResult", true);
                // The search screen's constant also serves as the request code, matched in
                // onActivityResult.
                startActivityForResult(intent, CommentSearchActivity.EXTRA_DATA_KEY_BUSINESS_INFO);
                break;
            case R.id.suggestion_report_submit:
                judgeInput();
                break;
            case R.id.suggestion_report_cancle:
                finish();
                break;
        }
    }

    private void judgeInput() {
        // No seller is chosen until the seller search has returned a BusinessInfo.
        if (businessInfo == null) {
            showToast("请选择商家！");
        } else if (StringUtils.isTrimEmpty(editTextDetail.getText().toString())) {
            showToast("请输入投诉内容！");
        } else if (pics.size() < 2) {
            showToast("请添加图片！");
        } else {
            getLocation();
        }
    }

    private void getLocation() {
        // Reset on each attempt so an earlier dismissal does not block this one.
        continueUpload = true;
        progressDialog = createProgressDialog("", true, false);
        // Dismissing this dialog re-enables submit and clears continueUpload, so a later location
        // callback is ignored.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                submitBtn.setEnabled(true);
                continueUpload = false;
            }
        });
        locationManager.startLocation(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (!continueUpload) {
                    return;
                }
                // Error code 0 marks a successful fix. The fix is cached as JSON with the current
                // time in milliseconds so that a later failed fix can reuse it on the same day.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    GPSLocationInfo locationInfo = new GPSLocationInfo();
                    locationInfo.setAddress(aMapLocation.getAddress());
                    locationInfo.setLatitude("" + aMapLocation.getLatitude());
                    locationInfo.setLongitude("" + aMapLocation.getLongitude());
                    locationInfo.setDate("" + System.currentTimeMillis());

                    AppPreference.setStringValue(
                            "key_gps_location",
                            JsonHelper.toJSONObject(locationInfo).toString()
                    );

                    gpsaddress = aMapLocation.getAddress();
                    latitude = "" + aMapLocation.getLatitude();
                    longitude = "" + aMapLocation.getLongitude();
                    // gpsTime is formatted from the fix's own timestamp, not from the time it was
                    // cached.
                    gpsTime = DateUtil.millisToYMDHMS(aMapLocation.getTime());

                    startUpload();
                } else {
                    // 定位失败时尝试沿用当天缓存的定位信息
                    String gpsLocationStr = AppPreference.getStringValue("key_gps_location", "");
                    if (StringUtils.isEmpty(gpsLocationStr)) {
                        showToast("定位失败");
                        progressDialog.dismiss();
                    } else {
                        try {
                            final GPSLocationInfo info = JsonHelper.toObject(
                                    new JSONObject(gpsLocationStr),
                                    GPSLocationInfo.class
                            );

                            // The cached date is the millisecond string written in the success
                            // branch. A cached fix is offered only if it is from the current day,
                            // and the user must confirm before it is used.
                            if (DateUtil.isSameDay(Long.valueOf(info.getDate()), System.currentTimeMillis())) {
                                new AlertDialog.Builder(getActivity())
                                        .setTitle("提示")
                                        .setMessage("定位失败,是否沿用上次的定位信息")
                                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                progressDialog.dismiss();
                                            }
                                        })
                                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Choosing Yes keeps the dialog open and goes on to
                                                // upload. Choosing No dismisses it, which re-enables
                                                // submit.
                                                gpsaddress = info.getAddress();
                                                latitude = "" + info.getLatitude();
                                                longitude = "" + info.getLongitude();

                                                startUpload();
                                            }
                                        })
                                        .create().show();
                            } else {
                                showToast("定位失败");
                                progressDialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    private void startUpload() {
        // A new dialog is created for the upload and submit phase. Later dismiss calls in upload
        // and submit act on this one.
        progressDialog = createProgressDialog("正在上传图片...", false);
        // Uploads only when there is at least one real image. Otherwise it submits at once with an
        // empty image list.
        if (pics.size() > 1) {
            workImageUrls = "";
            // The builder is reset on each attempt so URLs from an earlier failed run are not
            // carried over.
            workImageBuilder = new StringBuilder();
            uploadPics(0);
        } else {
            submitReq();
        }
    }

    /**
     * Collects the uploaded URLs, each followed by a comma, across the chained uploadPics calls.
     */
    StringBuilder workImageBuilder;

    /**
     * Uploads the image at index. On success it calls itself for the next index, so images go one
     * at a time in list order. The first failure ends the chain and no report is sent.
     */
    private void uploadPics(final int index) {
        Logger.log(3, TAG + "->uploadPics()->path:" +
                pics.get(index).getFilePath()
        );
        FileUploader fileUploader = new FileUploader(
                AppConfig.getConsUrl() + "addReportImg",
                pics.get(index).getFilePath(),
                new OnFileUploadListener<FileUploader.FileUploadResult>() {
                    @Override
                    public void onResult(int i, String s, FileUploader.FileUploadResult fileUploadResult) {
                        if (200 == i) {
                            // Each URL gets a trailing comma, which is cut off once the last image
                            // is done.
                            workImageBuilder.append(fileUploadResult.url + ",");
                            // 最后一项为添加图片项，不上传
                            if (index + 1 < pics.size() - 1) {
                                uploadPics(index + 1);
                            } else {
                                // Example: with two images pics.size() is 3. Index 0 leads on to
                                // index 1. After index 1 the test 2 < 2 fails, so the builder text
                                // "a,b," is trimmed to "a,b" and the report is submitted.
                                workImageUrls = workImageBuilder.substring(0, workImageBuilder.length() - 1);
                                submitReq();
                            }
                        } else {
                            // On failure the server message is shown and submit is enabled again.
                            // The next attempt starts again from the first image.
                            progressDialog.dismiss();
                            showToast(s);
                            submitBtn.setEnabled(true);
                        }
                    }

                    @Override
                    public void onProgress(long total, long count) {

                    }
                });
        fileUploader.start();
    }

    private void submitReq() {
        // Reuses the upload dialog, so it stays up until the submit reply arrives.
        progressDialog.setMessage("正在提交...");
        AddComplaintsReportRequest requester = new AddComplaintsReportRequest(new OnResultListener<String>() {
            @Override
            public void onResult(int i, String s, String s2) {
                progressDialog.dismiss();
                // Only 200 counts as success and closes the screen. Otherwise the message is shown
                // and the form keeps its input for another try.
                if (i == 200) {
                    showToast("提交成功！");
                    finish();
                } else {
                    showToast(s);
                }
            }
        });
        // businessInfo is non-null here because judgeInput checked it before the location, upload
        // and submit chain started.
        requester.reporterId = userManager.getCommonInfo().getUserId();
        requester.companyId = businessInfo.getId();
        requester.complaintsReportType = reportType;
        requester.businessAddress = businessInfo.getZs();
        requester.reportContent = editTextDetail.getText().toString().trim();
        requester.reportImages = workImageUrls;
        requester.reportGpsLongitude = longitude;
        requester.reportGpsLatitude = latitude;
        requester.reportGpsAddr = gpsaddress;
        requester.doPost();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the seller and the image list keep their earlier
        // values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CommentSearchActivity.EXTRA_DATA_KEY_BUSINESS_INFO:
                    // This request is the seller search, which returns a BusinessInfo under "data".
                    businessInfo = (BusinessInfo) data.getSerializableExtra("data");
                    selectSellerTv.setText(businessInfo.getQymc());
                    Log.d("ComplaintReportActivity", "businessInfo:" + businessInfo);
                    break;
                case REQUEST_CODE_SELECT_IMAGE:
                    ArrayList<String> resultData = data.getStringArrayListExtra("data");
                    Logger.log(1, TAG + " -> onActivityResult -> : " + resultData.toString());
                    for (String path : resultData) {
                        // Each path is inserted at index 0, which keeps the placeholder at the
                        // end. The paths therefore appear in the reverse of the order they were
                        // returned.
                        pics.add(0, new SuggestionReportAdapterItem(1, path, ""));
                    }
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Each type button sets reportType to 30, 10 or 20 and updates the description. It also sets
     * the chosen button's text size to 20 and the other two to 16, so the larger text marks the
     * current type.
     */
    @OnClick({R.id.btn_add_report, R.id.btn_normal_complaint, R.id.btn_urgent_complaint})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_report:
                reportType = 30;
                tvDesc.setText("举报（市场监督管理局处理）");
                btn_nor.setTextSize(16);
                btn_urgent.setTextSize(16);
                btn_wdjb.setTextSize(20);
                break;
            case R.id.btn_normal_complaint:
                reportType = 10;
                tvDesc.setText("一般投诉（商家处理）");
                btn_nor.setTextSize(20);
                btn_urgent.setTextSize(16);
                btn_wdjb.setTextSize(16);
                break;
            case R.id.btn_urgent_complaint:
                reportType = 20;
                tvDesc.setText("紧急投诉（市场监督管理局处理）");
                btn_nor.setTextSize(16);
                btn_urgent.setTextSize(20);
                btn_wdjb.setTextSize(16);
                break;
        }
    }
}
