/*
 * Runs the login screen. After a splash fade it either logs in automatically with a saved session
 * or shows the login form. A handler serialises the two delayed steps: message 0 makes the splash
 * decision and message 1 opens MainActivity. The selected user type, the saved accounts and the
 * login call are all held by UserManager. The isLogin field, set from a saved account, switches
 * between the silent auto-login path and the manual path that shows a progress dialog.
 */
package cn.syterix.smartcompany.ui.activity.appstart;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.common.library.util.StringUtils;
import cn.common.library.view.listview.SimpleBaseAdapter;
import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.manager.user.VersionManager;
import cn.syterix.smartcompany.core.requester.entity.AccountInfo;
import cn.syterix.smartcompany.ui.MainActivity;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.activity.main.FragmentEnterprise;

public class AppStartActivity extends BaseActivity {
    /**
     * When an Intent carries this extra set to true, the splash and auto-login are skipped and the
     * login form is shown at once.
     */
    public static final String FLAG_FROM_LOGIN_OUT_BOTTON = "flag_from_login_out_botton_" + FragmentEnterprise.class.getSimpleName();
    private static final String TAG = AppStartActivity.class.getSimpleName();
    @FindViewById(R.id.app_start_input_layout)
    private LinearLayout appstart_input_layout;
    @FindViewById(R.id.app_start_username)
    private EditText appstart_username_et;
    @FindViewById(R.id.app_start_password)
    private EditText appstart_password_et;
    @FindViewById(R.id.app_start_remember_password)
    private CheckBox appstart_rem_passwotd_cb;
    @FindViewById(R.id.app_start_more_account)
    private ImageView appstart_more_account;
    @FindViewById(R.id.app_start_fzr)
    private ImageView fzr;
    @FindViewById(R.id.app_start_yg)
    private ImageView yg;
    @FindViewById(R.id.appstart_full_image_iv)
    private ImageView fullImage;
    @FindViewById(R.id.app_start_login_layout)
    private LinearLayout loginLayout;

    @AppApplication.Manager
    private UserManager userManager;
    @AppApplication.Manager
    private VersionManager versionManager;

    private boolean rememberPassword = false;
    /**
     * This is true only when a saved account exists and UserManager reports a logged-in state. It
     * decides whether Login runs silently behind the splash image or shows a progress dialog.
     */
    private Boolean isLogin = false;
    private ProgressDialog progressDialog;
    private PopupWindow popupWindow;
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Auto-login needs both a saved session and a chosen user type. With type 0,
                    // meaning none chosen, the form is shown even for a saved session.
                    if (isLogin && userManager.getUserType() != 0) {
                        fullImage.setVisibility(View.VISIBLE);
                        loginLayout.setVisibility(View.GONE);
                        Login();
                    } else {
                        fullImage.setVisibility(View.GONE);
                        loginLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    gotoMainActivity();
                    break;
            }
            return true;
        }
    });
    private String username;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_start);
        // The @FindViewById fields are null until injection runs, so this must come before
        // initView and before any handler message touches the views.
        ViewInjecter.inject(this);
        initView();
        if (getIntent().getBooleanExtra(FLAG_FROM_LOGIN_OUT_BOTTON, false)) {
            fullImage.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
        } else {
            // The fade lasts 1000 ms and message 0 arrives at 1500 ms. The splash therefore stays
            // fully visible for about 500 ms before the form or auto-login decision.
            ObjectAnimator fullImageShowAnimator = ObjectAnimator.ofFloat(fullImage, "alpha", 0f, 1f);
            fullImageShowAnimator.setDuration(1000);
            fullImageShowAnimator.start();
            handler.sendEmptyMessageDelayed(0, 1500);
        }

    }

    private void initView() {
        // Type 1 highlights the fzr icon and type 2 highlights the yg icon. Any other value,
        // including 0, leaves both icons in their default state.
        if (userManager.getUserType() == 1) {
            fzr.setImageDrawable(getResources().getDrawable(R.mipmap.ic_fzr_press));
        } else if (userManager.getUserType() == 2) {
            yg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_yg_press));
        }
        // The form is prefilled and the remember box checked only when a saved account exists.
        // Otherwise isLogin stays false, so the splash always falls through to the form.
        AccountInfo info = userManager.getLoginAccountInfo();
        if (info != null) {
            isLogin = userManager.isLogin();
            appstart_username_et.setText(info.getUsername());
            appstart_password_et.setText(info.getPassword());
            appstart_rem_passwotd_cb.setChecked(true);
        }
    }

    @OnClick(value = {
            R.id.app_start_forget_password,
            R.id.app_start_yg,
            R.id.app_start_fzr,
            R.id.app_start_more_account,
            R.id.app_start_register,
            R.id.app_start_login_btn
    })
    private void OnClick(View view) {
        switch (view.getId()) {
            case R.id.app_start_forget_password:
                //找回密码
                startActivity(FindPasswordActivity.class);
                break;
            case R.id.app_start_yg:
                //value=2员工
                userManager.setUserType(2);
                fzr.setImageDrawable(getResources().getDrawable(R.mipmap.ic_fzr));
                yg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_yg_press));
                break;
            case R.id.app_start_fzr:
                userManager.setUserType(1);
                fzr.setImageDrawable(getResources().getDrawable(R.mipmap.ic_fzr_press));
                yg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_yg));
                break;
            case R.id.app_start_more_account:
                //显示用户下拉列表
                showAccountChoiceWindow();
                break;
            case R.id.app_start_register:
                //进入注册页面
                startActivity(RegisterActivity.class);
                break;
            case R.id.app_start_login_btn:
                //登录
                if (userManager.getUserType() == 0) {
                    showToast("请选择登录用户类型");
                } else {
                    Login();
                }
                break;
        }
    }


    /**
     * 显示账号选择下拉窗口
     */
    private void showAccountChoiceWindow() {
        View view = getLayoutInflater().inflate(R.layout.layout_account_list, null);
        final RelativeLayout contentview = (RelativeLayout) view.findViewById(R.id.input_select_listlayout);
        ListView userlist = (ListView) view.findViewById(R.id.account_list);
        userlist.setDividerHeight(0);
        final AccountListAdapter adapter = new AccountListAdapter(this);
        adapter.setData(userManager.getAccountInfoList());
        adapter.setOnAccountDeleteClickListener(new AccountListAdapter.OnAccountDeleteClickListener() {
            @Override
            public void onAccountDeleteClicked(int position) {
                // The username is read at the given position before removeAccountFromList shifts
                // the list. Reversing these two calls would delete the wrong account's stored
                // data.
                userManager.deleteUserAccount(userManager.getAccountInfoList().get(position).getUsername());
                userManager.removeAccountFromList(position);
                adapter.setData(userManager.getAccountInfoList());
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnAdapterItemClickListener(new SimpleBaseAdapter.OnAdapterItemClickListener<AccountInfo>() {
            @Override
            public void onAdapterItemClick(int position, AccountInfo info) {
                popupWindow.dismiss();
                appstart_username_et.setText(info.getUsername());
                appstart_password_et.setText(info.getPassword());
            }
        });
        userlist.setAdapter(adapter);

        // Matching the measured width of the input block makes the dropdown line up with the
        // fields. The final true makes the popup focusable, so the first outside tap dismisses it.
        popupWindow = new PopupWindow(contentview, appstart_input_layout.getMeasuredWidth(), WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_accout_list));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                appstart_more_account.setImageResource(R.mipmap.ic_down);
            }
        });

        // The list opens 2 px below the username field and the arrow flips to point up. The
        // dismiss listener above flips it back down.
        popupWindow.showAsDropDown(appstart_username_et, 0, 2);
        appstart_more_account.setImageResource(R.mipmap.ic_up);
    }

    /**
     * 登陆
     */
    private void Login() {
        // Only the username is trimmed, so a password with leading or trailing spaces is sent
        // exactly as typed.
        username = appstart_username_et.getText().toString().trim();
        password = appstart_password_et.getText().toString();
        rememberPassword = appstart_rem_passwotd_cb.isChecked();
        if (StringUtils.isEmpty(username) || StringUtils.isEmpty(password)) {
            showToast("用户名或密码不能为空！");
            return;
        }
        // The dialog is created only on the manual path, and the callback dismisses it under the
        // same condition. During auto-login the splash image stays on screen instead of a dialog.
        if (!isLogin) {
            progressDialog = createProgressDialog("正在登陆...");
        }
        userManager.login(username, password, rememberPassword, new UserManager.LoginStateChangeListener() {
            @Override
            public void onLoginStateChanged(int code, String data) {

                if (!isLogin) {
                    progressDialog.dismiss();
                }
                // A code of 200 counts as success, and any other code shows the returned text as
                // the message. Success routes through the handler, so onDestroy can still cancel
                // the navigation.
                if (code == 200) {
                    showToast("登录成功！");
                    handler.sendEmptyMessage(1);
                } else {
                    showToast(data);
                    // When auto-login fails, the screen drops back from the splash to the form.
                    // UserManager's logged-in flag is also cleared, so the next launch does not
                    // retry automatically.
                    if (isLogin) {
                        fullImage.setVisibility(View.GONE);
                        loginLayout.setVisibility(View.VISIBLE);
                        userManager.setIsLogin(false);
                    }
                }
            }
        });
    }


    /**
     * 跳转到主界面
     */
    private void gotoMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the login screen from the back stack, so pressing back in MainActivity
        // does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pending splash or navigation messages are dropped here. This stops Login or
        // gotoMainActivity from running after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
