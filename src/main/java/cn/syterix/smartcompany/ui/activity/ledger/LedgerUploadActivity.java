/*
 * Lets the user attach up to four photos and pick a ledger date, then uploads the photos one at a
 * time and submits a ledger record that carries their URLs. The pics list feeds a three-column
 * grid adapter. It is seeded with a placeholder item of type 3 that opens the image chooser, and
 * picked images are inserted at index 0 so the placeholder stays last. On submit, uploadPics
 * starts each next upload from the previous success callback and collects the URLs in
 * workImageBuilder. Only after the last real image does submitReq send company info, the joined
 * URLs and ledgerDate through LedgerUploadRequester, reusing the progress dialog that startUpload
 * created.
 */
package cn.syterix.smartcompany.ui.activity.ledger;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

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

public class LedgerUploadActivity extends BaseActivity{
    @AppApplication.Manager
    private UserManager userManager;

    private SuggestionReportAdapter imageAdapter;

    @FindViewById(R.id.upload_ledger_image) private RecyclerView addImageRv;
    @FindViewById(R.id.btn_cancel) private Button cancleBtn;
    @FindViewById(R.id.btn_submit) private Button submitBtn;
    @FindViewById(R.id.btn_select_date_time) private  Button btn;

    /**
     * Matched in onActivityResult to recognise the result of the image chooser.
     */
    public static final int REQUEST_CODE_SELECT_IMAGE = 107;

    /****************日期类*************************/
    final int DATE_DIALOG = 1;
    /**
     * Seeded from the current date in initData and overwritten by mdateListener when the user
     * picks a date.
     */
    int mYear;
    int mMonth;
    int mDay;
    /**
     * Captured once in initData; it gives the starting date, the picker's maximum date and the
     * clock part of ledgerDate.
     */
    private Time time;
    /**
     * Stays null until a date is picked; the requester then leaves imgDate out of the request.
     */
    private String ledgerDate;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger_upload);

        // Injection must run before initView, which uses addImageRv.
        ViewInjecter.inject(this);
        initData();
        initView();
    }

    private void initData(){
        time = new Time();
        time.setToNow();
        mYear = time.year;     //获取到单前年
        mMonth = time.month;    //获取到单前月
        mDay = time.monthDay;   //获取到单前月中的第几天
    }

    private String getTime() {
        // Fields are not zero-padded, so hour 9, minute 5, second 3 gives "9:5:3"; the values are
        // those captured in initData, not the time of the pick.
        return time.hour + ":" + time.minute + ":" + time.second;
    }

    private List<SuggestionReportAdapterItem> pics = new ArrayList<>();

    private void initView(){
        // The placeholder cell that opens the chooser; images added later go in front of it.
        pics.add(new SuggestionReportAdapterItem(3, "", ""));
        // At most five cells in three columns fit in two rows, and the grid itself does not scroll
        // vertically.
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
                // Only the placeholder cell reacts to a plain item click; image cells are handled
                // by their child views below.
                if(adapter.getItemViewType(position) == 3){
                    startPictChoice();
                }
            }
        });

        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()){
                    case R.id.create_task_pic_delete:
                        // Position indexes pics directly, because the adapter was built on this
                        // same list.
                        pics.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.create_task_pic_image:
                        ArrayList<ImageBrowserInfo> tempPics = new ArrayList<>();
                        for(SuggestionReportAdapterItem item : pics){
                            ImageBrowserInfo info = ImageBrowserInfo.createFromPath(item.getFilePath());
                            tempPics.add(info);
                        }
                        // Drops the placeholder, which is last, so the clicked position still
                        // points at the same image in the browser list.
                        tempPics.remove(tempPics.size() - 1);
                        ImageBrowserActivity.startActivity(getActivity(), tempPics, position, true);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void startPictChoice(){
        // With only the placeholder, size 1 gives 4 slots; with four images, size 5 gives 0 and
        // the limit toast appears.
        int count = 5 - pics.size();
        if(count == 0){
            showToast("最多只能添加4张图片!");
        } else {
            Intent intent = new Intent(getActivity(), SystemMultiImageChooserActivity.class);
            intent.putExtra("max_count", count);
            startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case REQUEST_CODE_SELECT_IMAGE:
                    ArrayList<String> resultData = data.getStringArrayListExtra("data");
                    Logger.log(1, TAG + " -> onActivityResult -> : " + resultData.toString());
                    for(String path : resultData){
                        // Each path is inserted at index 0, so returned paths [a, b] end up as [b,
                        // a, placeholder].
                        pics.add(0, new SuggestionReportAdapterItem(1, path, ""));
                    }
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @OnClick({ R.id.btn_cancel,R.id.btn_submit,R.id.btn_select_date_time})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Size 1 means only the placeholder is present, so at least one real image is
                // required.
                if(pics.size() < 2){
                    showToast("请添加图片！");
                    return;
                }
                startUpload();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_select_date_time:
                // The Activity creates the dialog through onCreateDialog the first time and reuses
                // it for later calls with the same id.
                showDialog(DATE_DIALOG);
                break;
            default:
                Log.d("LedgerSelectActivity","please the button");
                break;
        }
    }

    //时间
    @Override
    protected Dialog onCreateDialog(int id) {
        DatePickerDialog dpd = null;
        switch (id) {
            case DATE_DIALOG:
                dpd = new DatePickerDialog(this, 3, mdateListener, mYear, mMonth, mDay);
                DatePicker dp = dpd.getDatePicker();
                // Dates after the moment captured in initData cannot be chosen.
                dp.setMaxDate(time.toMillis(true));
                break;
        }
        return dpd;
    }

    //监听时间
    private DatePickerDialog.OnDateSetListener mdateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth){
            mYear = year;
            // DatePicker months are zero-based, so one is added to give the calendar month written
            // into ledgerDate.
            mMonth = monthOfYear + 1;
            mDay = dayOfMonth;
            display();
        }
    };
    public void display() {
        // Date parts are unpadded and a space separates them from getTime.
        ledgerDate = String.format("%s-%s-%s ", mYear, mMonth, mDay) + getTime();
        btn.setText("台账时间： " + ledgerDate);
    }


    /**
     * 上传照片
     */
    private void startUpload(){
        // Created here and reused by submitReq, which only changes its message, so submitReq
        // depends on startUpload having run first.
        progressDialog = createProgressDialog("正在上传图片...", false);
        if(pics.size() > 1){
            // Reset for every run, so a retry after a failed upload starts with no URLs from the
            // earlier attempt.
            workImageUrls = "";
            workImageBuilder = new StringBuilder();
            uploadPics(0);
        } else {
            submitReq();
        }
    }

    private void uploadPics(final int index){
        Logger.log(3, TAG + "->uploadPics()->" + "path:" + pics.get(index).getFilePath());
        FileUploader fileUploader = new FileUploader(AppConfig.getLedgerUrl() + "addLedgerTzglImages",
                pics.get(index).getFilePath(), new OnFileUploadListener<FileUploader.FileUploadResult>() {

            @Override
            public void onResult(int result, String msg, FileUploader.FileUploadResult fileUploadResult) {
                // Any result other than 200 stops the chain: later images are not uploaded and the
                // record is not submitted.
                if(200 == result){
                    workImageBuilder.append(fileUploadResult.url + ",");
                    // The last index of pics is the placeholder; with two images (size 3), index 0
                    // goes on to index 1, and index 1 finishes.
                    if(index + 1 < pics.size() - 1){
                        uploadPics(index + 1);
                    } else {
                        // Strips the trailing comma, so "a,b," becomes "a,b".
                        workImageUrls = workImageBuilder.substring(0, workImageBuilder.length() - 1);
                        submitReq();
                    }
                } else {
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

    /**
     * Holds the uploaded URLs, each followed by a comma, while the chain runs; workImageUrls gets
     * the joined result.
     */
    StringBuilder workImageBuilder;
    private String workImageUrls = "";

    private void submitReq(){
        progressDialog.setMessage("正在提交...");
        LedgerUploadRequester requester = new LedgerUploadRequester(new OnResultListener<String>() {

            @Override
            public void onResult(int result, String msg, String s) {
                // The dialog is closed either way; on failure the activity stays open so the user
                // can submit again.
                progressDialog.dismiss();
                if(result == 200){
                    showToast("提交成功！");
                    finish();
                } else {
                    showToast(msg);
                }
            }
        });
        // Company id and name come from the logged-in user's common info.
        requester.comId = userManager.getCommonInfo().getComId();
        requester.comName = userManager.getCommonInfo().getComName();
        requester.imgUrl = workImageUrls;
        requester.imgDate = ledgerDate;
        requester.doPost();
    }
}
