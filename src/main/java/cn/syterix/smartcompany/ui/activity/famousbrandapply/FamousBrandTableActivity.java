/*
 * Shows a tabbed form for a brand application once two server lookups for the current user have
 * both answered. onCreate shows a progress dialog and starts both requests. Each callback stores
 * its result in a field and posts message 0 to the handler, whether or not the request succeeded.
 * The handler counts these messages and, on the second, builds the pager through initView. The
 * serial number passed to every page comes from the apply info, then the base info, and is
 * generated only when neither has one.
 */
package cn.syterix.smartcompany.ui.activity.famousbrandapply;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.entity.FamousApplyInfo;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.entity.FamousBaseInfo;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.GetFamousBrandApplyInfoRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.GetFamousBrandBaseInfoRequester;
import cn.syterix.smartcompany.ui.customview.MyActionBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FamousBrandTableActivity extends BaseActivity {

    @FindViewById(R.id.famous_brand_table_actionbar)
    private MyActionBar actionBar;

    @FindViewById(R.id.famous_brand_table_tablayout)
    private TabLayout tabLayout;
    @FindViewById(R.id.famous_brand_table_vp)
    private ViewPager vp;


    @AppApplication.Manager
    private UserManager userManager;

    /**
     * Created only in initView, so it stays null until both requests have answered.
     */
    private FamousBrandApplyFragmentPagerAdapter mAdapter;
    private ProgressDialog progressBar;

    private String[] mTitles;
    /**
     * Page to open first, read from the "index" extra; defaults to 0.
     */
    private int mIndex = 0;


    private FamousApplyInfo applyInfo;
    private FamousBaseInfo baseInfo;
    private String serialNum;

    /**
     * Counts answered requests; needNum must equal the number of requests started in onCreate, or
     * the pages are never built (too high) or are built early (too low).
     */
    private int getNum = 0;
    private int needNum = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_famous_brand_table);
        ViewInjecter.inject(this);
        // Runs before the requests so the titles and the showing dialog exist before any answer
        // can reach the handler.
        initData();
        getCurrentStatus();
        getCurrentSerialNum();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is made in initData, which onCreate always calls, so it is non-null here.
        progressBar.dismiss();
    }

    private void getCurrentStatus() {
        GetFamousBrandApplyInfoRequester rq = new GetFamousBrandApplyInfoRequester(new OnResultListener<List<FamousApplyInfo>>() {
            @Override
            public void onResult(int result, String msg, List<FamousApplyInfo> famousApplyInfo) {
                if (result == 200) {
                    // Only the first list entry is used; a null or empty list leaves applyInfo
                    // null, so initView falls back to the base info.
                    if (famousApplyInfo != null && !famousApplyInfo.isEmpty()) applyInfo = famousApplyInfo.get(0);
                } else {
                    Log.d("FamousBrandTableActivit", msg);
                }
                // Posted on success and failure alike, so a failed request still counts toward
                // needNum and the dialog still closes.
                handler.sendEmptyMessage(0);
            }
        });

        rq.userId = userManager.getCommonInfo().getUserId();
        rq.doGet();
    }

    private void getCurrentSerialNum() {
        GetFamousBrandBaseInfoRequester rq = new GetFamousBrandBaseInfoRequester(new OnResultListener<FamousBaseInfo>() {
            @Override
            public void onResult(int result, String msg, FamousBaseInfo famousBaseInfo) {
                if (result == 200) {
                    // A null body leaves any earlier value in place.
                    if (famousBaseInfo != null) baseInfo = famousBaseInfo;
                } else {
                    Log.d("FamousBrandTableActivit", msg);
                }
                handler.sendEmptyMessage(0);
            }
        });
        rq.userId = userManager.getCommonInfo().getUserId();
        rq.doGet();
    }

    private void initData() {
        mIndex = getIntent().getIntExtra("index", 0);
        mTitles = getResources().getStringArray(R.array.famous_brand_report_fill_tab_titles);
        progressBar = createProgressDialog("正在加载数据.....", false);
        progressBar.show();
    }

    private void initView() {
        // Example: if applyInfo is null and baseInfo holds a serial number, that number is used;
        // with neither, a new one is generated.
        if (applyInfo != null && applyInfo.getSerialNum() != null) serialNum = applyInfo.getSerialNum();
        else if (baseInfo != null && baseInfo.getSerialNum() != null) serialNum = baseInfo.getSerialNum();
        else serialNum = genSerialNum();

        Log.d(TAG, "initView: "+applyInfo+baseInfo+serialNum);
        mAdapter = new FamousBrandApplyFragmentPagerAdapter(getSupportFragmentManager(), mTitles, serialNum);
        vp.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(vp);
        // ViewPager clamps an out-of-range index to the nearest valid page.
        vp.setCurrentItem(mIndex);
    }

    // Builds the pages once all requests have answered
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    getNum++;
                    if (getNum >= needNum) {
                        initView();
                        // Resetting lets a later round of two messages rebuild the pages.
                        getNum = 0;
                        progressBar.hide();
                    }
                }
                break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    private String genSerialNum() {
        // The value falls in [100, 1000) before the cast, giving three digits; e.g. a random value
        // of 0.5 gives (4.5 + 1) * 100 = 550.
        String random = String.valueOf((int) ((Math.random() * 9 + 1) * 100));
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());
        String currentTime = formatter.format(curDate);
        Log.d(TAG, "genSerialNum: " + currentTime);
        // Fourteen timestamp digits plus three random digits give a 17-character result; two calls
        // in the same second may clash.
        return currentTime + random;
    }
}
