/*
 * Shows the user's exam history page by page in a RecyclerView. getFistPage loads page 1 by the
 * user's phone number into the shared studyHistoryInfos list, which the adapter displays directly;
 * rows appear when items are appended and notifyDataSetChanged is called. While the server's total
 * exceeds the number of rows held, a load-more footer is shown. Tapping it calls getNextPage,
 * which asks for the page after pageNo and advances pageNo on success. loadingNextPage stops a
 * second tap from sending an overlapping request.
 */
package cn.syterix.smartcompany.ui.activity.staffstudy;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.ui.activity.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class StudyHistoryActivity extends BaseActivity {
    @FindViewById(R.id.staff_study_history_rv)
    private RecyclerView historyRv;
    /**
     * Created here and passed to the adapter, which renders this same list; the activity only ever
     * appends to it.
     */
    private List<StudyHistoryInfo> studyHistoryInfos = new ArrayList<>();

    /**
     * Number of the last page loaded; it stays 0 until the first page returns data.
     */
    private int pageNo;
    private boolean loadingNextPage;
    private StudyHistoryAdapter adapter;
    private View footerView;

    private ProgressDialog progressDialog;

    @AppApplication.Manager private UserManager userManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_history);
        ViewInjecter.inject(this);
        initView();
    }
    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new StudyHistoryAdapter(this, R.layout.item_study_history, studyHistoryInfos);
        footerView = getLayoutInflater().inflate(R.layout.layout_list_footer_load_more, null, false);
        footerView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                getNextPage();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        historyRv.setLayoutManager(manager);
        historyRv.setAdapter(adapter);
        // The first request is sent only after the adapter is attached, so its callback has an
        // adapter to update.
        getFistPage();
    }

    private void getFistPage() {
        StudyHistoryRequester request = new StudyHistoryRequester(new OnResultListener<StudyHistoryList>() {

            @Override
            public void onResult(int result, String msg, StudyHistoryList studyHistoryList) {
                if(result == 200){
                    int total = 0;
                    // A null list or null items leave total at 0, which removes the footer, and
                    // pageNo stays unchanged.
                    if (studyHistoryList != null && studyHistoryList.getStudyHistoryInfos() != null) {
                        studyHistoryInfos.addAll(studyHistoryList.getStudyHistoryInfos());
                        total = studyHistoryList.getTotal();
                        pageNo=1;
                    }
                    // For example, a total of 25 with 10 rows held keeps the footer, while 25 rows
                    // held removes it.
                    if (total <= studyHistoryInfos.size()) {
                        adapter.removeFooterView(footerView);
                    } else {
                        adapter.setFooterView(footerView);
                    }
                    adapter.notifyDataSetChanged();
                }else{
                    showToast(msg);
                }

            }
        });
        request.userPhone = userManager.getCommonInfo().getUserPhone();
        request.pageNo = 1;
        request.doGet();

    }

    private void getNextPage() {
        // Taps are ignored while a request is pending. The flag is cleared at the start of the
        // callback, whether or not the request succeeded.
        if (loadingNextPage) {
            return;
        }
        loadingNextPage = true;
        StudyHistoryRequester request = new StudyHistoryRequester(new OnResultListener<StudyHistoryList>() {

            @Override
            public void onResult(int result, String msg, StudyHistoryList studyHistoryList) {
                loadingNextPage = false;
                if(result == 200) {
                    int total = 0;
                    if (studyHistoryList != null && studyHistoryList.getStudyHistoryInfos() != null) {
                        studyHistoryInfos.addAll(studyHistoryList.getStudyHistoryInfos());
                        total = studyHistoryList.getTotal();
                    }
                    adapter.notifyDataSetChanged();
                    // The footer is only removed here, never added, because getFistPage already
                    // added it when more rows existed.
                    if (studyHistoryInfos.size() >= total) {
                        adapter.removeFooterView(footerView);
                    }
                    // pageNo advances only on result 200, so a failed request asks for the same
                    // page on the next tap. For example, pageNo 1 requests page 2 and then becomes
                    // 2.
                    pageNo += 1;
                }else{
                    showToast(msg);
                }
            }
        });
        request.userPhone = userManager.getCommonInfo().getUserPhone();
        request.pageNo = pageNo + 1;
        request.doGet();
    }

}
