/*
 * Shows one notice. The notice id comes in the start intent, and a GetNotifyInfoRequester fetches
 * that notice for the current user. The action bar title and the four text views are filled only
 * after a non-null result arrives. A blank or missing id ends the screen at once with a toast,
 * before any request is made.
 */
package cn.syterix.smartcompany.ui.activity.notify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.common.library.util.StringUtils;
import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.customview.MyActionBar;

public class NotifyDetailActivity extends BaseActivity {

    @FindViewById(R.id.action_bar)
    private MyActionBar myActionBar;

    @FindViewById(R.id.tv_nation)
    private TextView titleTv;

    @FindViewById(R.id.tv_create_user)
    private TextView createUser;

    @FindViewById(R.id.tv_date)
    private TextView dateTv;

    @FindViewById(R.id.tv_content)
    private TextView contentTv;

    @AppApplication.Manager
    private UserManager userManager;//用户信息管理类

    /**
     * Intent key shared by startActivity and getNotifylist; both must use it for the id to arrive.
     */
    private static final String EXTRA_DATA_KEY_ID = "extra_data_key_id";

    private String id;//通知id

    private NotifyInfo notifyInfo;//通知类

    /**
     * Puts the id under the key this screen reads, so it is the way to open the screen with a
     * valid id.
     */
    public static void startActivity(Activity activity, String id) {
        Intent intent = new Intent(activity, NotifyDetailActivity.class);
        intent.putExtra(EXTRA_DATA_KEY_ID, id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_detail);
        ViewInjecter.inject(this);

        getNotifylist();

    }

    //初始化界面
    private void initView() {
        // Requires notifyInfo to be set; the only call comes from the request callback, after a
        // result has been stored.
        myActionBar.setTitle(notifyInfo.getType());

        titleTv.setText(notifyInfo.getTitle());
        createUser.setText(String.format("发布者:%s", notifyInfo.getCreateName()));
        dateTv.setText(String.format("发布时间:%s", notifyInfo.getCreateDate()));
        // Four leading tabs act as a first-line indent for the body text.
        contentTv.setText(String.format("\t\t\t\t%s", notifyInfo.getContent()));
    }

    /**
     * 获取通知详情
     */
    private void getNotifylist() {
        id = getIntent().getStringExtra(EXTRA_DATA_KEY_ID);
        // Blank includes whitespace-only ids; finish() followed by return stops before any request
        // is built.
        if (StringUtils.isTrimEmpty(id)) {
            showToast("参数错误");
            finish();
            return;
        }
        GetNotifyInfoRequester requester = new GetNotifyInfoRequester(new OnResultListener<NotifyInfo>() {
            @Override
            public void onResult(int code, String error, NotifyInfo result) {
                // A null result leaves the views empty and shows the error message.
                if (result != null) {
                    notifyInfo = result;
                    initView();
                } else {
                    // Falls back to a fixed message when the server gives no error text.
                    showToast(StringUtils.isTrimEmpty(error) ? "获取通知详情失败" : error);
                }
            }
        });
        requester.notifyId = id;
        // The user id comes from the manager's common info, not from the intent.
        requester.userId = userManager.getCommonInfo().getUserId();
        requester.doGet();
    }
}
