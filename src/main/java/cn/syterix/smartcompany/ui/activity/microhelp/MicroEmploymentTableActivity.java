/*
 * Hosts a paged form for filling in or editing the investor table or the employee table of an
 * application. onCreate injects the views, then initData copies the launch extras into public
 * static fields, starts four asynchronous lookups that fill the shared static option lists, and
 * registers a local broadcast receiver. initView then picks the title and attaches the pager
 * adapter. Other code can move the pager by sending the jumptonext or jumptopage local broadcasts,
 * and currentIndex mirrors the selected page. Because the fields are static, each launch
 * overwrites the values left by the previous one.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.Toast;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.entity.branchandcommunity.CommunityAndBranchInfo;
import cn.syterix.smartcompany.core.requester.microenterpriseapplay.GetCommInfoRequster;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.customview.MyActionBar;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * 微企帮投资或者就业人员表的
 */
public class MicroEmploymentTableActivity extends BaseActivity {


    @FindViewById(R.id.my_action_bar)
    private MyActionBar title;

    @FindViewById(R.id.vp)
    private ViewPager vp;//翻页的ViewPager

    private ViewPagerFragmentStateAdapter pagerAdapter;


    /**
     * Value of the isMod extra, false when absent; together with inputtype it picks one of four
     * titles in initView.
     */
    public static boolean isMod;

    /**
     * Only onPageSelected writes this, so it keeps its last value, possibly from an earlier
     * launch, until a page is selected.
     */
    public static int currentIndex = 0;

    /**
     * Value of the needNum extra, 0 when absent; it is passed unchanged to the pager adapter.
     */
    public static int needNum = 0;
    public static int inputtype = 0;//输入的人的类型 ,类型是 输入投资者表0  还是 就业人员表1

    public static String serialNum;//序列号

    public static String applyId;//申请Id

    /**
     * Reset on each launch and assigned only when a "data" extra is present, so without one it is
     * null.
     */
    public static List<MicroStaffInfo> data = null;//人员列表

    public static String userId;//用户的ID

    /**
     * Option lists filled by getCommInfo responses. Each is cleared and refilled in place, so the
     * list objects stay the same while their contents change. Until the matching response arrives,
     * a list holds the previous launch's contents, or nothing on the first launch.
     */
    public static List<CommunityAndBranchInfo> nationList = new ArrayList<>();//民族列表
    public static List<CommunityAndBranchInfo> eduInfoList = new ArrayList<>();//学历
    public static List<CommunityAndBranchInfo> zhengZhiList = new ArrayList<>();//政治面貌列表
    public static List<CommunityAndBranchInfo> staffState = new ArrayList<>();//员工就业状态列表

    /**
     * Never assigned in this class; initData expects it to be non-null when it reads the user id.
     */
    @AppApplication.Manager
    private UserManager userManager;

    /**
     * View injection must run before initView, which uses title and vp. initData must run before
     * initView so the static extras are set before the title and adapter are chosen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_inves_table);
        ViewInjecter.inject(this);
        initData();
        initView();
    }

    /**
     * Unregisters the receiver added in initData so a destroyed activity no longer reacts to page
     * broadcasts.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    private void initData() {
        // The four lookups go out before the extras are read. Their callbacks run later and fill
        // the static option lists independently of each other, in whatever order the responses
        // arrive.
        getCommInfo("ethnic_level");
        getCommInfo("education_level");
        getCommInfo("political_level");
        getCommInfo("micro_staff_property");
        needNum = getIntent().getIntExtra("needNum", 0);
        applyId = getIntent().getStringExtra("applyId");
        serialNum = getIntent().getStringExtra("serialNum");

        inputtype = getIntent().getIntExtra("type", 0);
        isMod = getIntent().getBooleanExtra("isMod", false);
        StaffListBean staffList = getIntent().getExtras().getParcelable("data");
        data = null;
        if (staffList != null) {
            data = staffList.getStfList();
        }
        Log.d("MicroEmploymentTableAct", "data:" + data);

        userId = userManager.getCommonInfo().getUserId();

        // Registered on the local broadcast manager, so only broadcasts sent inside this app
        // process reach it; onDestroy removes it.
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.syterix.smartcompany.jumptonext");
        filter.addAction("cn.syterix.smartcompany.jumptopage");
        lbm.registerReceiver(mMessageReceiver, filter);
    }


    private void initView() {

        // inputtype 0 selects the investor titles and 1 the employee titles; any other value
        // leaves the action bar title unchanged.
        if (inputtype == 0) {
            if (isMod) {
                title.setTitle("修改投资者表");
            } else {
                title.setTitle("请填写投资者表");
            }

        } else if (inputtype == 1) {
            if (isMod) {
                title.setTitle("修改就业者表");
            }else{
                title.setTitle("请填写就业人员表");
            }

        }
        vp.setCurrentItem(0);
        // Both branches build the same adapter; data is still null here when no data extra was
        // given.
        if (data != null) {
            pagerAdapter = new ViewPagerFragmentStateAdapter(getSupportFragmentManager(), inputtype, data, needNum);
        } else {
            pagerAdapter = new ViewPagerFragmentStateAdapter(getSupportFragmentManager(), inputtype, data, needNum);
        }

        vp.setAdapter(pagerAdapter);
        // currentIndex follows every selection, whether it comes from a swipe or from jumpToNext
        // or jumpToPage.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 广播接收器
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("cn.syterix.smartcompany.jumptonext")) {
                jumpToNext();
            } else if (intent.getAction().equals("cn.syterix.smartcompany.jumptopage")) {
                // jumptopage carries the target page in the index extra and falls back to page 0
                // when the extra is absent.
                int index = intent.getIntExtra("index", 0);
                jumpToPage(index);
            }


        }
    };

    //跳转到下一页
    public void jumpToNext() {
        // Advances one page from the current one. ViewPager clamps a target past the last page to
        // the last page, so on the last page this stays put.
        int position = vp.getCurrentItem();
        Log.d("MicroEmploymentTableAct", "position:" + position);
        vp.setCurrentItem(position + 1);
    }

    //跳转到第几页
    public void jumpToPage(int index) {
        // ViewPager clamps the index into the page range: a negative index goes to 0, and a
        // too-large index goes to the last page.
        vp.setCurrentItem(index);
    }

    /**
     * 拿到社区或者支行信息数据{@link CommunityAndBranchInfo}
     * 通过type参数来判断查询哪些数据
     *
     * @param type type
     */
    private void getCommInfo(final String type) {
        // The callback runs when the response arrives and uses the captured type to decide which
        // static list receives the result.
        GetCommInfoRequster requster = new GetCommInfoRequster(new OnResultListener<List<CommunityAndBranchInfo>>() {
            @Override
            public void onResult(int result, String msg, List<CommunityAndBranchInfo> commInfo) {
                if (result == HttpURLConnection.HTTP_OK) {
                    // Two-step mapping from the type string to a list index, then from the index
                    // to a list. For example, education_level gives 1 and refills eduInfoList. An
                    // unrecognised type gives -1, which matches no case, so no list changes.
                    int listIndex = 0;
                    switch (type) {
                        case "political_level":
                            listIndex = 0;
                            break;
                        case "education_level":
                            listIndex = 1;
                            break;
                        case "ethnic_level":
                            listIndex = 2;
                            break;
                        case "micro_staff_property":
                            listIndex = 3;
                            break;
                        default:
                            listIndex = -1;
                            break;
                    }
                    switch (listIndex) {
                        case 0:
                            // clear then addAll replaces the contents while keeping the same list
                            // object that other code may already hold.
                            zhengZhiList.clear();
                            zhengZhiList.addAll(commInfo);
                            break;
                        case 1:
                            eduInfoList.clear();
                            eduInfoList.addAll(commInfo);
                            break;
                        case 2:
                            nationList.clear();
                            nationList.addAll(commInfo);
                            break;
                        case 3:
                            staffState.clear();
                            staffState.addAll(commInfo);
                            break;
                    }

                } else {
                    // A non-200 result leaves the list untouched and shows the returned message as
                    // a toast.
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Set before doGet, which issues the request.
        requster.type = type;//返回的数据类型
        requster.doGet();
    }

}
