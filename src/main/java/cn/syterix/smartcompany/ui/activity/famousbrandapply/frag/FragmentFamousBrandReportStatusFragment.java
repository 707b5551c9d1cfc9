/*
 * Shows the user's brand application history as a list whose rows also use a dictionary of status
 * entries. Each onResume shows a blocking progress dialog and starts two requests, one for the
 * status dictionary and one for the history list. Every callback, success or failure, posts
 * message 0 to the handler. The handler counts these messages in getNum; once needNum of them have
 * arrived, it hides the dialog, builds a fresh adapter over the shared data and statusList, and
 * resets the counter for the next resume. The status dictionary is fetched once per fragment
 * instance and reused afterwards.
 */
package cn.syterix.smartcompany.ui.activity.famousbrandapply.frag;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.DictConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.company.DictGetRequester;
import cn.syterix.smartcompany.core.requester.entity.DictEntryInfo;
import cn.syterix.smartcompany.core.requester.entity.DictEntryInfoList;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.entity.FamousApplyInfo;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.GetFamousBrandHistoryListRequester;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentFamousBrandReportStatusFragment extends Fragment {
    private String serialNum;
    private final static String TAG = "FragmentFamousBrandRepo";
    /**
     * Filled by the history callback and handed to the adapter in initView. It is cleared and
     * refilled only on a 200 result with a non-null list, so a failed reload keeps the previous
     * rows.
     */
    private List<FamousApplyInfo> data = new ArrayList<>();
    /**
     * Acts as a cache: once it is non-empty, getStatusList skips the request. An empty or failed
     * result leaves it empty, so the next resume asks again.
     */
    private List<DictEntryInfo> statusList = new ArrayList<>();
    /**
     * Counts completion messages for the current round. With needNum at 2, the first callback
     * takes it to 1 and the second to 2, which runs initView and resets it to 0.
     */
    private int getNum = 0;
    private int needNum = 2;
    private FamousBrandReportStatusAdapter mAdapter;

    public static FragmentFamousBrandReportStatusFragment newInstance(String data) {
        Bundle args = new Bundle();
        // When data is null the key is left out, so getString in onCreate yields null.
        if (data != null) {
            args.putString("data", data);
        }
        FragmentFamousBrandReportStatusFragment fragment = new FragmentFamousBrandReportStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            serialNum = getArguments().getString("data");
        }
        AppApplication.getInstance().injectManager(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_famous_brand_report_status, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewInjecter.inject(this, view);
        mProgressDialog = new ProgressDialog(getActivity());
        // Not cancelable, so the screen stays blocked until the handler hides the dialog after
        // both requests report back.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("加载数据");
    }

    @FindViewById(R.id.container)
    private RecyclerView contaner;

    @AppApplication.Manager
    private UserManager userManager;

    private ProgressDialog mProgressDialog;

    @Override
    public void onResume() {
        super.onResume();
        mProgressDialog.show();
        getStatusList();
        getFamousBrandHistoryList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mProgressDialog.dismiss();
    }

    private void getStatusList() {
        // A cached dictionary still posts message 0, so the handler's count of two is reached
        // without a second request.
        if (statusList.size() > 0) {
            handler.sendEmptyMessage(0);
        } else {
            DictGetRequester rq = new DictGetRequester(new OnResultListener<DictEntryInfoList>() {
                @Override
                public void onResult(int result, String msg, DictEntryInfoList dictEntryInfoList) {
                    if (result == 200) {
                        statusList.clear();
                        statusList.addAll(dictEntryInfoList.getResult());
                        Log.d(TAG, "onResult: " + statusList);
                    } else {
                        Log.d(TAG, "onResult: " + msg);
                    }
                    // Posted on failure too, so a failed request still counts toward needNum and
                    // the dialog does not stay up.
                    handler.sendEmptyMessage(0);
                }
            });
            rq.type = DictConfig.FAMOUS_BRAND_APPLY_STATUS;
            rq.doGet();
        }
    }

    private void getFamousBrandHistoryList() {
        GetFamousBrandHistoryListRequester rq = new GetFamousBrandHistoryListRequester(new OnResultListener<List<FamousApplyInfo>>() {
            @Override
            public void onResult(int result, String msg, List<FamousApplyInfo> famousHistoryInfos) {
                if (result == 200) {
                    if (famousHistoryInfos != null) {
                        data.clear();
                        data.addAll(famousHistoryInfos);
                    }
                } else {
                    Log.d(TAG, "onResult: " + famousHistoryInfos);
                }
                Log.d(TAG, "onResult: " + famousHistoryInfos);
                // Posted whatever the result, like the status request, so each round ends after
                // both callbacks.
                handler.sendEmptyMessage(0);
            }
        });
        rq.userId = userManager.getCommonInfo().getUserId();
        rq.doGet();
    }

    /**
     * Built with only a callback, so it runs on the looper of the thread that constructs the
     * fragment. getNum is changed only here, on that thread, one message at a time.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    getNum++;
                    if (getNum >= needNum) {
                        mProgressDialog.hide();
                        initView();
                        // Resetting after the build lets the next onResume start a new round of
                        // two.
                        getNum = 0;
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    private void initView() {
        Log.d(TAG, "initView: " + statusList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // A new adapter is created on each completed round, over the same list objects that the
        // callbacks refill.
        mAdapter = new FamousBrandReportStatusAdapter(R.layout.item_famous_brand_history_status, data, statusList);
        contaner.setLayoutManager(layoutManager);
        contaner.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes data, the list passed to the adapter.
                Log.d(TAG, "onItemClick: " + data.get(position));
            }
        });
    }
}
