/*
 * Lists the current user's favorite companies from GetFavoriteRequester. It reloads on every
 * onResume, so the first display and every return to this screen fetch fresh data. The rows live
 * in data, which MyFavoriteAdapter shares. Tapping delete removes the row locally and then posts
 * DelFavoriteRequester with its id. Tapping the title opens SuperVisionHistory with the company
 * name and comId.
 */
package cn.syterix.smartcompany.ui.activity.favorite;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.favorite.DelFavoriteRequester;
import cn.syterix.smartcompany.core.requester.favorite.GetFavoriteRequester;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.activity.supervisionhistory.SuperVisionHistory;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFavoriteCompanyActivity extends BaseActivity {

    /**
     * Filled through the AppApplication.Manager annotation. getMyFavoriteList reads the user id
     * from it.
     */
    @AppApplication.Manager
    private UserManager userManager;


    @FindViewById(R.id.favorite_activity_container)
    private RecyclerView mRecyclerView;

    private MyFavoriteAdapter adapter;
    /**
     * The list instance handed to the adapter. It is mutated in place by clear, addAll and remove,
     * so it must never be reassigned.
     */
    private List<MyFavoriteInfo> data = new ArrayList<>();

    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favorite_company);
        ViewInjecter.inject(this);
        initView();
    }

    private void initData() {
        getMyFavoriteList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this single call covers both the initial
        // load and later refreshes.
        initData();
    }

    private void initView() {

        linearLayoutManager = new LinearLayoutManager(this);
        adapter = new MyFavoriteAdapter(this, R.layout.adapter_favorite_item, data);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The name is read before the switch because only the title branch uses it. Both
                // branches index data by the clicked position.
                String comName = data.get(position).getComName();
                switch (view.getId()) {
                    case R.id.btn_del_favorite:
                        // The id is captured before removal because the position no longer refers
                        // to this record afterwards.
                        String id = data.get(position).getId();
                        // The row is removed before the server replies. If the delete fails, only
                        // a toast appears, and the row reappears on the next reload in onResume.
                        data.remove(position);
                        adapter.notifyDataSetChanged();
                        deleteFavorite(id);
                        break;
                    case R.id.tv_title:
                        Intent intent = new Intent(MyFavoriteCompanyActivity.this, SuperVisionHistory.class);
                        intent.putExtra("comName", comName);
                        intent.putExtra("comId", data.get(position).getComId());
                        startActivity(intent);
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    private void deleteFavorite(String Id) {
        DelFavoriteRequester rq = new DelFavoriteRequester(new OnResultListener<String>() {
            @Override
            public void onResult(int resultCode, String message, String msg) {
                // Success is only logged, since the row was already removed from the list.
                if (resultCode == 200) {
                    Log.d(TAG, "onResult: 取消收藏成功");
                } else {
                    Toast.makeText(MyFavoriteCompanyActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
        rq.id = Id;
        rq.doPost();
    }

    private void getMyFavoriteList() {

        GetFavoriteRequester rq = new GetFavoriteRequester(new OnResultListener<MyFavoriteList>() {
            @Override
            public void onResult(int resultCode, String message, MyFavoriteList data) {
                // The rows are replaced only when the reply holds a non-null list. A failed or
                // empty reply keeps the previous rows. Clearing before adding prevents each resume
                // from duplicating entries.
                if (resultCode == 200) {
                    if (data != null) {
                        if (data.getResult() != null) {
                            MyFavoriteCompanyActivity.this.data.clear();
                            MyFavoriteCompanyActivity.this.data.addAll(data.getResult());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    Toast.makeText(MyFavoriteCompanyActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The request is scoped to the logged-in user's id taken from UserManager.
        rq.userId = userManager.getCommonInfo().getUserId();
        rq.doGet();
    }
}
