/*
 * Shows the full record of one small-business policy application passed in the launching Intent
 * under "data": company fields, the combined employee and investor list, and two status blocks.
 * onCreate binds the views, then initData unpacks the record and wires the staff list, then
 * getBussinessInfo asks for the company's basic details by company id. Whatever that request
 * returns, its listener posts message 0 to mHandler, and only then does initView fill the text
 * fields, so the page stays blank until the reply arrives. Tapping a staff row or the materials
 * button forwards the same record to another screen.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.common.library.util.StringUtils;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.activity.companyinfo.BusinessBasicDetailInfo;
import cn.syterix.smartcompany.ui.activity.companyinfo.GetBusinessBasicDetailRequster;
import cn.syterix.smartcompany.ui.customview.BasicDetailItemView;
import cn.syterix.smartcompany.ui.customview.EditableMixedItem;
import cn.syterix.smartcompany.ui.customview.MyActionBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 微处室小微企业政策申请管理详细页面
 */

public class MicroApplyHistoryDetail extends BaseActivity {
    private BasicDetailItemView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12, tv14, tv15, tv21, tv22, tv23, tv31, tv32, tv33;
    private EditableMixedItem tv13;
    private MyActionBar topactionbar;
    /**
     * Backing list for the adapter, with employees first and then investors, filled once in
     * initData; the adapter and the row click handler both index into this same list.
     */
    private List<ApplyListEmployeer> staffList = new ArrayList<>();
    private RecyclerView recyclerView;
    private MicroApplyHistoryDetailStaffListAdapter adapter;
    private ApplyListTable data;
    private List<ApplyListEmployeer> employeer;
    private List<ApplyListEmployeer> investor;
    private ApplyListRequest request;
    private List<ApplyListRelativeInfo> relativeInfo;
    private ApplyListStatus status;
    /**
     * Company basic details from the second request; it stays null when that request fails, and
     * initView then shows an empty business scope.
     */
    private BusinessBasicDetailInfo mInfo;
    /**
     * Status labels indexed by the decimal status code: "0" gives 材料提交中, "2" gives 审批通过 and "6"
     * gives 同意受理. Both the community status and the apply status are looked up here.
     */
    private String[] stStr = {"材料提交中", "待受理", "审批通过", "退回修改", "驳回申请", "退回重核",
            "同意受理"};

    public MicroApplyHistoryDetail() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_apply_history_detail);

        tv1 = (BasicDetailItemView) findViewById(R.id.tv1);
        tv2 = (BasicDetailItemView) findViewById(R.id.tv2);
        tv3 = (BasicDetailItemView) findViewById(R.id.tv3);
        tv4 = (BasicDetailItemView) findViewById(R.id.tv4);
        tv5 = (BasicDetailItemView) findViewById(R.id.tv5);
        tv6 = (BasicDetailItemView) findViewById(R.id.tv6);
        tv7 = (BasicDetailItemView) findViewById(R.id.tv7);
        tv8 = (BasicDetailItemView) findViewById(R.id.tv8);
        tv9 = (BasicDetailItemView) findViewById(R.id.tv9);
        tv10 = (BasicDetailItemView) findViewById(R.id.tv10);
        tv11 = (BasicDetailItemView) findViewById(R.id.tv11);
        tv12 = (BasicDetailItemView) findViewById(R.id.tv12);
        tv13 = (EditableMixedItem) findViewById(R.id.tv13);
        tv14 = (BasicDetailItemView) findViewById(R.id.tv14);
        tv15 = (BasicDetailItemView) findViewById(R.id.tv15);

        tv21 = (BasicDetailItemView) findViewById(R.id.tv21);
        tv22 = (BasicDetailItemView) findViewById(R.id.tv22);
        tv23 = (BasicDetailItemView) findViewById(R.id.tv23);

        tv31 = (BasicDetailItemView) findViewById(R.id.tv31);
        tv32 = (BasicDetailItemView) findViewById(R.id.tv32);
        tv33 = (BasicDetailItemView) findViewById(R.id.tv33);

        recyclerView = (RecyclerView) findViewById(R.id.container_staff_list);
        topactionbar = (MyActionBar) findViewById(R.id.top_action_bar);
        // Binds the @OnClick handler below to btn_apply_pics; the other views are looked up by
        // hand above.
        ViewInjecter.inject(this);
        // initData must run first because it sets request, whose company id getBussinessInfo
        // sends.
        initData();
        getBussinessInfo();
    }

    /**
     * Fetches basic details for the applying company; the outcome only decides whether mInfo is
     * set, since the handler message is sent on success and on failure alike.
     */
    private void getBussinessInfo(){
        GetBusinessBasicDetailRequster rq = new GetBusinessBasicDetailRequster(
                new OnResultListener<BusinessBasicDetailInfo>() {
                    @Override
                    public void onResult(int state, String msg, BusinessBasicDetailInfo data) {
                        if (state == 200) {
                            mInfo=data;
                        } else {
                            Log.d(TAG, "onResult: "+msg);
                        }
                        // Rendering goes through mHandler, so initView runs on the thread whose
                        // Looper the handler was built on, which is the thread that constructed
                        // the activity.
                        mHandler.sendEmptyMessage(0);
                    }
                });
        rq.id=request.getComId();
        rq.doGet();
    }

    private void initData(){
        // Toggles the staff list between shown and gone; a list in any other state, such as
        // INVISIBLE, is left alone.
        tv13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                }else if(recyclerView.getVisibility() == View.GONE){
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
        // The record is required, and its status and request lists must each hold at least one
        // entry, since the first entry of each is read directly.
        data = getIntent().getParcelableExtra("data");
        status = (ApplyListStatus) data.getStatusList().get(0);
        request = (ApplyListRequest) data.getRequestList().get(0);
        investor = data.getInvestorList();
        employeer = data.getEmployeerList();
        relativeInfo = data.getRelativeList();
        // Clearing first keeps the list from doubling if this runs again; employees go before
        // investors, so row i maps to that combined order.
        staffList.clear();
        staffList.addAll(employeer);
        staffList.addAll(investor);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MicroApplyHistoryDetail.this);
        adapter = new MicroApplyHistoryDetailStaffListAdapter(this,
                R.layout.item_micro_apply_history_staff_list, staffList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                // Row position i indexes staffList directly, which holds because the adapter was
                // given that same list; the selected person goes along with the whole record.
                bundle.putParcelable("selStaff", (Parcelable) staffList.get(i));
                bundle.putParcelable("data", data);
                intent.setClass(getActivity(), MicroStaffDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Runs only from the handler, after the basic-details request has answered, so mInfo no longer
     * changes by this point.
     */
    private void initView() {
        tv1.setContentText(request.getComName());
        tv2.setContentText(request.getSocialCode());
        tv3.setContentText(request.getZzxs());
        tv4.setContentText(request.getFzr());
        tv5.setContentText(request.getLxdh());
        tv6.setContentText(request.getApplyDate());
        tv7.setContentText(request.getClrq());
        tv8.setContentText(request.getDdjyrs());
        tv9.setContentText(request.getDdjyrs2());
        tv10.setContentText(request.getSbzyhy());
        tv11.setContentText(request.getSjtze());
        tv12.setContentText(request.getJydz());
        // The header shows the combined head count, e.g. 3 employees and 2 investors give
        // 带动就业人员信息(5).
        tv13.setContent(String.format("带动就业人员信息(%s)", staffList.size()));
        // "1" shows 是 and "0" shows 否. Any other non-empty value leaves tv14 as it is.
        if(!TextUtils.isEmpty(request.getNeedApproval())){
            if (request.getNeedApproval().equals("1")) {
                tv14.setContentText("是");
            } else if (request.getNeedApproval().equals("0")) {
                tv14.setContentText("否");
            }
        }else{
            tv14.setContentText("");
        }

        //经营范围取自企业基本详情
        tv15.setContentText(mInfo != null ? mInfo.getJyfw() : "");

        // An empty community status counts as code "0" and shows 材料提交中; a non-empty value must be
        // a decimal from 0 to 6 to index stStr.
        String statusStr;
        String t=status.getCommunityStatus();
        if(StringUtils.isEmpty(t)){
            t="0";
        }
        statusStr = stStr[Integer.valueOf(t)];
        tv21.setContentText(statusStr);
        tv22.setContentText(status.getCommunityOption());
        tv23.setContentText(status.getCommunityDate());

        // An empty apply status is treated as code "0" as well; otherwise it must hold a decimal
        // code from 0 to 6.
        t=status.getApplyStatus();
        if(StringUtils.isEmpty(t)){
            t="0";
        }
        statusStr = stStr[Integer.valueOf(t)];
        tv31.setContentText(statusStr);
        tv32.setContentText(status.getApplyReplycom());
        tv33.setContentText(status.getAcceptanceDate());

    }

    /**
     * Opens the application materials screen and hands it the same record this activity received.
     */
    @OnClick({R.id.btn_apply_pics})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_apply_pics://查看申请资料
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", data);
                Intent intent = new Intent();
                intent.setClass(getActivity(), LookPicesActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

                Log.d("MicroApplyHistoryDetail", "data:" + data);
                break;
                default:
                    break;
        }
    }

    /**
     * Built in the field initializer, so it binds to the Looper of the thread creating the
     * activity; message 0 is the only one acted on.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    initView();
                    break;
            }
            // Returning false lets Handler.handleMessage run as well, which adds nothing here.
            return false;
        }
    });


}
