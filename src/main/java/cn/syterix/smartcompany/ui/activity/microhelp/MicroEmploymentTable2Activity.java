/*
 * Hosts a paged form for entering or modifying investor records (type 0) or employee records (type
 * 1). initData copies the launch extras into public static fields and starts four asynchronous
 * dictionary lookups that fill static option lists. It then registers a local broadcast receiver.
 * initView sets the title and gives the ViewPager an adapter built from the type, the staff list
 * and needNum. Other code can move between pages by sending the "jumptonext" or "jumptopage" local
 * broadcasts, and onDestroy unregisters the receiver.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：员工表（添加，修改复用该界面，跳转之前，设置isMod的值）
 */
public class MicroEmploymentTable2Activity extends BaseActivity {

	@FindViewById(R.id.my_action_bar)
	private MyActionBar title;
	@FindViewById(R.id.vp)
	private  ViewPager vp;
    /**
     * Built from inputtype, data and needNum, so initData must run before initView.
     */
    private ViewPagerFragmentStateAdapter pagerAdapter;
    /**
     * These fields are static, so values from one launch stay until the next launch overwrites
     * them. data is reset on each launch and replaced when a non-null "data" parcel arrives.
     */
    public static List<MicroStaffInfo> data;
    /**
     * Updated only by onPageSelected.
     */
    public static int currentIndex=0;
    /**
     * Option lists filled by getCommInfo; each successful response clears and refills its list, so
     * launching again does not duplicate entries.
     */
    public static List<CommunityAndBranchInfo> nationList = new ArrayList<CommunityAndBranchInfo>();
    public static List<CommunityAndBranchInfo> eduInfoList = new ArrayList<CommunityAndBranchInfo>();
    public static List<CommunityAndBranchInfo> zhengZhiList = new ArrayList<CommunityAndBranchInfo>();
    public static List<CommunityAndBranchInfo> staffState = new ArrayList<CommunityAndBranchInfo>();
    public static boolean isMod;
    public static int needNum;
    public static String applyId;
    public static String serialNum;
    public static int inputtype;//0 投资 1 员工
    public static String userId;
    @AppApplication.Manager
    private UserManager userManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_inves_table);
        ViewInjecter.inject(this);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initData; without it the receiver would keep pointing at
        // this destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }
    private void initData() {
    	// These requests are asynchronous, so when initView builds the adapter the lists may still
    	// be empty or hold the previous launch's values.
    	getCommInfo("ethnic_level"); // 民族
    	getCommInfo("education_level"); // 学历
    	getCommInfo("political_level"); // 政治面貌
    	getCommInfo("micro_staff_property"); // 人员属性
    	// Missing extras default to needNum 0, type 0 (investor) and isMod false.
    	needNum = getIntent().getIntExtra("needNum", 0);
    	applyId = getIntent().getStringExtra("applyId");
    	serialNum = getIntent().getStringExtra("serialNum");
    	inputtype = getIntent().getIntExtra("type", 0);
    	isMod = getIntent().getBooleanExtra("isMod",false);
    	// Without a "data" parcel, data stays null.
    	data = null;
    	// The "data" extra is a StaffListBean parcel whose staff list becomes data.
    	StaffListBean t = (StaffListBean) this.getIntent().getExtras().getParcelable("data");
        if(t != null) {
        	data = t.getStfList();
        }
        Log.d("MicroEmploymentTableAct","data:"+data);
        userId = userManager.getCommonInfo().getUserId();
        // 注册监听（下一页、跳转到指定页）
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        
        // One receiver handles both actions and dispatches on the action string.
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.syterix.smartcompany.jumptonext");
        filter.addAction("cn.syterix.smartcompany.jumptopage");
        
        lbm.registerReceiver(mMessageReceiver, filter);
    }

    private void initView(){
        // An inputtype other than 0 or 1 leaves the action bar title unchanged.
        if(inputtype == 0){
        	if(isMod)
        		title.setTitle("修改投资者表");
        	else
        		title.setTitle("请填写投资者表");
        }else if(inputtype == 1){
        	if(isMod)
        		title.setTitle("修改就业者表");
        	else
        		title.setTitle("请填写就业人员表");
        }
        vp.setCurrentItem(0);
        if(data != null) {
        	pagerAdapter = new ViewPagerFragmentStateAdapter(getSupportFragmentManager(),inputtype,data,needNum);
        }else {
        	pagerAdapter = new ViewPagerFragmentStateAdapter(getSupportFragmentManager(),inputtype,data,needNum);
        }
        vp.setAdapter(pagerAdapter);
        // Only onPageSelected acts; it records the selected page in the static currentIndex.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // 当新的页面被选中时调用
            @Override
            public void onPageSelected(int arg0) {
            	currentIndex = arg0;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {


            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        });
    }

    /**
     * 显示下一页
     */
    public void jumpToNext(){
        // Moves one page forward; on the last page ViewPager keeps the index in range, so the
        // pager stays where it is.
        int position = vp.getCurrentItem();
        Log.d("MicroEmploymentTableAct","position:"+position);
         vp.setCurrentItem(position + 1);
    }

    /**
     * Used by the "jumptopage" broadcast; ViewPager keeps an out-of-range index within its page
     * count.
     */
    public void jumpToPage(int index){
        vp.setCurrentItem(index);
    }
    
    /**
     * The type key selects both the server query and the target list; a failed request shows the
     * server message, and the list keeps its old contents.
     */
    private void getCommInfo(final String type) {
    	GetCommInfoRequster requster = new GetCommInfoRequster(new OnResultListener<List<CommunityAndBranchInfo>>() {
            @Override
            public void onResult(int result, String msg, List<CommunityAndBranchInfo> commInfo) {
                if (result == 200) {
                	
                	// For example, "education_level" replaces eduInfoList; an unknown key changes
                	// nothing.
                	switch(type) {
                	case "ethnic_level" :
                		nationList.clear();
                        nationList.addAll(commInfo);
                        break;
                	case "education_level":
                		eduInfoList.clear();
                		eduInfoList.addAll(commInfo);
                		break;
                	case "political_level":
                		zhengZhiList.clear();
                		zhengZhiList.addAll(commInfo);
                		break;
                	case "micro_staff_property":
                		staffState.clear();
                		staffState.addAll(commInfo);
                		break;
                	default:
                		break;
                	}
                } else {
                	Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        requster.type = type;
        requster.doGet();
    } 
    
	// 接收消息的广播
	private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("cn.syterix.smartcompany.jumptonext")) {
				jumpToNext();
			} else if (intent.getAction().equals("cn.syterix.smartcompany.jumptopage")) {
				// Without an "index" extra the pager returns to the first page.
				int index = intent.getIntExtra("index", 0);
				jumpToPage(index);
			}
		}
	};
}
