/*
 * Keeps the signed-in account's state, and a short list of remembered credentials stored in the
 * t_account_info table. Login state, user type and gxdw live in AppPreference and are read back on
 * creation, and the saved-account list is then loaded on the database thread. login() chooses one
 * of two requesters from the stored user type and posts the credentials, the app type and the
 * package version name. On a 200 reply with a body, it stores the returned info and builds
 * commonInfo from it. It then either upserts the account row or removes it from the list and the
 * table. All table work is done through DatabaseTask objects submitted to DBManager, and each
 * write except delete reloads the list when it finishes.
 */
package cn.syterix.smartcompany.core.manager.user;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.common.library.executor.AsyncResult;
import cn.common.library.util.Logger;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.data.datebase.DBHelper;
import cn.syterix.smartcompany.core.manager.BaseManager;
import cn.syterix.smartcompany.core.manager.storage.AppPreference;
import cn.syterix.smartcompany.core.manager.storage.DBManager;
import cn.syterix.smartcompany.core.manager.storage.DatabaseTask;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.entity.AccountInfo;
import cn.syterix.smartcompany.core.requester.entity.CommonInfo;
import cn.syterix.smartcompany.core.requester.entity.EmployeerInfo;
import cn.syterix.smartcompany.core.requester.entity.UserInfo;
import cn.syterix.smartcompany.core.requester.user.appstart.EmployeerLoginRequester;
import cn.syterix.smartcompany.core.requester.user.appstart.LoginRequester;

import java.util.ArrayList;
import java.util.List;

public class UserManager extends BaseManager {

    private final static String TAG = UserManager.class.getSimpleName();
    private AppApplication application;
    private UserInfo currentUserInfo;
    private EmployeerInfo employeerInfo;
    private CommonInfo commonInfo;
    /**
     * Mirrors the "isLogin" preference; login sets it to true only on the remember-password path.
     */
    private Boolean isLogin = false;
    /**
     * Replaced as a whole by loadAccountInfo on the database thread; volatile so UI-thread readers
     * see the new reference. After a load it holds at most three accounts, newest login_date
     * first.
     */
    private volatile List<AccountInfo> accountInfoList = new ArrayList<>();
    /**
     * 1 selects the LoginRequester/UserInfo path and 2 the EmployeerLoginRequester/EmployeerInfo
     * path. Read from the "userType" preference with default 0, and for that value login posts
     * nothing and never calls its listener.
     */
    private int userType;
    private String gxdw;
    /**
     * Sent as appType by both login paths.
     */
    private int APP_TYPE_SMARTCONSUMER = 3;

    public interface LoginStateChangeListener {
        void onLoginStateChanged(int result, String message);
    }

    public interface LogoutStateChangeListener {
        void onLogoutSuccessed();
    }

    @Override
    public void onManagerCreate(AppApplication application) {
        this.application = application;
        // The preferences are restored before loadAccountInfo, so isLogin, userType and gxdw are
        // available at once. The account list fills in only after the submitted task runs, so it
        // may still be empty just after creation.
        isLogin = AppPreference.getBooleanValue("isLogin", false);
        userType = AppPreference.getIntValue("userType", 0);
        gxdw = AppPreference.getStringValue("gxdw");
        loadAccountInfo();
    }

    @Override
    public void onAllManagerCreated() {
        super.onAllManagerCreated();
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public List<AccountInfo> getAccountInfoList() {
        // Returns the live list reference, so removeAccountFromList and login's removals are
        // visible to holders until the next load swaps in a new list.
        return accountInfoList;
    }

    public void setIsLogin(boolean isLogin) {
        // The preference is written before the field, so the value survives a restart even if the
        // field is never read again.
        AppPreference.setBooleanValue("isLogin", isLogin);
        this.isLogin = isLogin;
    }

    public void login(final String usermame, final String password, final boolean rememberPassword, final LoginStateChangeListener listener) {
        // The type is captured once, so the callback builds commonInfo for the type the request
        // was sent with, even if setUserType runs before the reply arrives.
        final int loginUserType = getUserType();
        if (loginUserType == 1) {
            LoginRequester requester = new LoginRequester(new OnResultListener<UserInfo>() {

                @Override
                public void onResult(int result, String msg, UserInfo userInfo) {
                    Logger.log(0, TAG + "->login()->result:" + result + ", msg:" + msg + ", currentUserInfo:" + userInfo);
                    // Only a 200 reply with a non-null body changes any state; every other reply
                    // just reaches the listener below.
                    if (result == 200) {
                        if (userInfo != null) {
                            // Must be assigned before initCommonInfo, because
                            // setCommonInfoByUserInfo reads currentUserInfo.
                            currentUserInfo = userInfo;
                            initCommonInfo(loginUserType);
                            Boolean updateFlag = false;
                            setGxdw(userInfo.getGxdw());
                            if (rememberPassword) {
                                setIsLogin(true);
                                // The username scan picks the write. For example, with the list
                                // [a, b], logging in as b calls updateUserAccount, while c calls
                                // saveUserAccount. The scan only sees the up-to-three loaded rows.
                                if (accountInfoList != null && accountInfoList.size() > 0) {
                                    for (int i = 0; i < accountInfoList.size(); i++) {
                                        if (accountInfoList.get(i).getUsername().equals(usermame)) {
                                            updateFlag = true;
                                            break;
                                        }
                                    }
                                }
                                // updateUserAccount changes an existing row only, while
                                // saveUserAccount updates or inserts.
                                if (updateFlag) {
                                    updateUserAccount(usermame, password);
                                } else {
                                    saveUserAccount(usermame, password);
                                }
                            } else {
                                // Without remember-password, the entry leaves the in-memory list
                                // at once, so getLoginAccountInfo stops returning it, and the
                                // table row is deleted asynchronously. isLogin is left unchanged
                                // on this path.
                                if (accountInfoList != null && accountInfoList.size() > 0) {
                                    for (int i = 0; i < accountInfoList.size(); i++) {
                                        if (accountInfoList.get(i).getUsername().equals(usermame)) {
                                            accountInfoList.remove(i);
                                            break;
                                        }
                                    }
                                }
                                deleteUserAccount(usermame);
                            }
                        }
                    }
                    // Called for every reply, success or not, so callers rely on result to tell
                    // the outcome.
                    listener.onLoginStateChanged(result, msg);
                }
            });
            // Fields are set on the requester after construction and must be in place before
            // doPost sends them.
            requester.username = usermame;
            requester.password = password;
            requester.appType = APP_TYPE_SMARTCONSUMER;
            // getVerName yields an empty string if the package lookup fails.
            requester.appVersion = getVerName(application.getApplicationContext());
            requester.doPost();
        } else if (loginUserType == 2) {
            // Same flow as the type-1 branch, except the reply is stored in employeerInfo and
            // commonInfo is filled from employee fields.
            EmployeerLoginRequester requester = new EmployeerLoginRequester(new OnResultListener<EmployeerInfo>() {

                @Override
                public void onResult(int result, String msg, EmployeerInfo userInfo) {
                    Logger.log(0, TAG + "->login()->result:" + result + ", msg:" + msg + ", currentUserInfo:" + userInfo);
                    if (result == 200) {
                        if (userInfo != null) {
                            employeerInfo = userInfo;
                            initCommonInfo(loginUserType);
                            setGxdw(userInfo.getGxdw());
                            Boolean updateFlag = false;
                            if (rememberPassword) {
                                setIsLogin(true);
                                if (accountInfoList != null && accountInfoList.size() > 0) {
                                    for (int i = 0; i < accountInfoList.size(); i++) {
                                        if (accountInfoList.get(i).getUsername().equals(usermame)) {
                                            updateFlag = true;
                                            break;
                                        }
                                    }
                                }
                                if (updateFlag) {
                                    updateUserAccount(usermame, password);
                                } else {
                                    saveUserAccount(usermame, password);
                                }
                            } else {
                                if (accountInfoList != null && accountInfoList.size() > 0) {
                                    for (int i = 0; i < accountInfoList.size(); i++) {
                                        if (accountInfoList.get(i).getUsername().equals(usermame)) {
                                            accountInfoList.remove(i);
                                            break;
                                        }
                                    }
                                }
                                deleteUserAccount(usermame);
                            }
                        }
                    }
                    listener.onLoginStateChanged(result, msg);
                }
            });
            requester.username = usermame;
            requester.password = password;
            requester.appType = APP_TYPE_SMARTCONSUMER;
            requester.appVersion = getVerName(application.getApplicationContext());
            requester.doPost();
        }
    }

    public void deleteUserAccount(final String username) {
        DatabaseTask<Void> databaseTask = new DatabaseTask<Void>() {
            @Override
            public AsyncResult<Void> runOnDBThread(AsyncResult<Void> asyncResult, DBHelper dbHelper) {
                // The ContentValues built below is not passed to delete; only the where-argument
                // selects rows. A username with no row deletes zero rows without error. The list
                // is not reloaded here, since login already removed the entry in memory.
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                try {
                    db.beginTransaction();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("username", username);
                    db.delete("t_account_info", "username=?", new String[]{username});
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    // Exceptions are printed and swallowed; endTransaction without
                    // setTransactionSuccessful rolls the delete back.
                    e.printStackTrace();
                } finally {
                    db.endTransaction();
                }
                return null;
            }

            @Override
            public void runOnUIThread(AsyncResult<Void> asyncResult) {
                Logger.log(6, "UserManager -> deleteUserAccount() -> username :" + username);
            }
        };
        application.getManager(DBManager.class).submitDatabaseTask(databaseTask);
    }

    private void updateUserAccount(final String username, final String password) {
        DatabaseTask<Void> databaseTask = new DatabaseTask<Void>() {
            @Override
            public AsyncResult<Void> runOnDBThread(AsyncResult<Void> asyncResult, DBHelper dbHelper) {
                // Rewrites the password and refreshes login_date, so this account sorts first on
                // the next load.
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                try {
                    db.beginTransaction();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("username", username);
                    contentValues.put("password", password);
                    // Stored as whole seconds, for example 1,700,000,123,456 ms becomes
                    // 1,700,000,123.
                    contentValues.put("login_date", System.currentTimeMillis() / 1000);
                    db.update("t_account_info", contentValues, "username=?", new String[]{username});
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    db.endTransaction();
                    // Runs in finally after the transaction ends, so the list is reread even when
                    // the update failed. It submits a separate task rather than reading inline.
                    loadAccountInfo();
                }
                return asyncResult;
            }

            @Override
            public void runOnUIThread(AsyncResult<Void> asyncResult) {
                Logger.log(6, "UserManager -> updateUserAccount() -> username :" + username);
            }
        };
        application.getManager(DBManager.class).submitDatabaseTask(databaseTask);
    }

    private void saveUserAccount(final String username, final String password) {
        DatabaseTask<Void> databaseTask = new DatabaseTask<Void>() {
            @Override
            public AsyncResult<Void> runOnDBThread(AsyncResult<Void> asyncResult, DBHelper dbHelper) {
                // An upsert: update first, then insert only when no row matched.
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                try {
                    db.beginTransaction();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("username", username);
                    contentValues.put("password", password);
                    contentValues.put("login_date", System.currentTimeMillis() / 1000);
                    // update returns the number of changed rows. For a new username it returns 0,
                    // so the insert adds the row; for an existing one it returns 1 and the insert
                    // is skipped.
                    if (db.update("t_account_info", contentValues, "username=?", new String[]{username}) == 0) {
                        db.insert("t_account_info", null, contentValues);
                    }
                    db.setTransactionSuccessful();
                    Logger.log(6, "UserManager -> saveUserAccount() -> username : " + username);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    db.endTransaction();
                    // Reloads after the transaction ends, so the new account appears in
                    // accountInfoList, subject to the three-row limit.
                    loadAccountInfo();
                }
                return asyncResult;
            }

            @Override
            public void runOnUIThread(AsyncResult<Void> asyncResult) {
            }
        };
        application.getManager(DBManager.class).submitDatabaseTask(databaseTask);
    }

    /**
     * 返回当前程序版本名
     */
    public static String getVerName(Context context) {
        // Stays empty if the package name cannot be resolved, so callers always get a non-null
        // value on that failure.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * 加载数据库里面保存的用户信息。
     */
    public void loadAccountInfo() {
        DatabaseTask<AccountInfo> databaseTask = new DatabaseTask<AccountInfo>() {
            @Override
            public AsyncResult<AccountInfo> runOnDBThread(AsyncResult<AccountInfo> asyncResult, DBHelper dbHelper) {
                // A transaction wraps the read; the cursor is closed in finally whether or not the
                // query throws.
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                Cursor cursor = null;
                AccountInfo accountInfo = null;
                List<AccountInfo> loadedList = new ArrayList<>();
                try {
                    db.beginTransaction();
                    // Only the three most recent logins by login_date are kept in memory; older
                    // rows stay in the table.
                    String sqlString = " SELECT * FROM t_account_info ORDER BY login_date DESC  LIMIT 3 ";
                    cursor = db.rawQuery(sqlString, null);
                    Logger.log(6, "UserManager -> loadAccountInfo() -> cursor :" + cursor.getCount());
                    //username password login_date
                    while (cursor.moveToNext()) {
                        accountInfo = new AccountInfo();
                        accountInfo.setUsername(cursor.getString(cursor.getColumnIndex("username")));
                        accountInfo.setPassword(cursor.getString(cursor.getColumnIndex("password")));
                        // login_date is read with getInt, so the stored seconds value must fit in
                        // 32 bits.
                        accountInfo.setLoginDate(cursor.getInt(cursor.getColumnIndex("login_date")));
                        loadedList.add(accountInfo);
                    }
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    db.endTransaction();
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
                // Assigned even after an exception, in which case the list holds only the rows
                // read before the failure, possibly none.
                accountInfoList = loadedList;
                // Carries the last row read, the oldest of up to three, or null when the table is
                // empty. That is what makes runOnUIThread log only when something was loaded.
                asyncResult.setData(accountInfo);
                return asyncResult;
            }

            @Override
            public void runOnUIThread(AsyncResult<AccountInfo> asyncResult) {
                if (asyncResult.getData() != null) {
                    Logger.log(6, "UserManager -> loadAccountInfo() -> accountInfoList :" + accountInfoList.toString());
                }
            }
        };
        application.getManager(DBManager.class).submitDatabaseTask(databaseTask);
    }

    public AccountInfo getLoginAccountInfo() {
        // Index 0 is the most recent login after a load; an empty list gives null.
        if (accountInfoList.size() <= 0) {
            return null;
        }
        return accountInfoList.get(0);
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        // Persisted first so login picks the same branch after a restart.
        AppPreference.setIntValue("userType", userType);
        this.userType = userType;
    }

    public String getGxdw() {
        return gxdw;
    }

    public void setGxdw(String gxdw) {
        // login calls this with the gxdw from the reply, so the stored value tracks the last
        // successful login.
        AppPreference.setStringValue("gxdw", gxdw);
        this.gxdw = gxdw;
    }

    /**
     * 从列表中删除相应位置的账号数据。
     */
    public void removeAccountFromList(int postion) {
        // Only the in-memory list changes; the table row remains, so the next loadAccountInfo
        // brings the entry back. An index at or past size is ignored, while a negative index makes
        // ArrayList.remove throw.
        if (postion < accountInfoList.size()) {
            accountInfoList.remove(postion);
        }
    }

    public EmployeerInfo getEmployeerInfo() {
        return employeerInfo;
    }

    public CommonInfo getCommonInfo() {
        return commonInfo;
    }

    private void initCommonInfo(int userType) {
        // A fresh object on each successful login. For a type other than 1 or 2 it would stay
        // empty, though login only passes those two.
        commonInfo = new CommonInfo();
        switch (userType) {
            case 1:
                setCommonInfoByUserInfo();
                break;
            case 2:
                setCommonInfoByEmployeerInfo();
                break;
        }
    }

    private void setCommonInfoByEmployeerInfo() {
        // Employee name, phone and idnum are mapped onto the shared fields, so callers can read
        // either login kind the same way.
        commonInfo.setRealName(employeerInfo.getEmployeeName());
        commonInfo.setComId(employeerInfo.getComId());
        commonInfo.setComName(employeerInfo.getComName());
        commonInfo.setSex(employeerInfo.getSex());
        commonInfo.setAge(employeerInfo.getAge());
        commonInfo.setUserId(employeerInfo.getUserId());
        commonInfo.setIsCertificated(employeerInfo.getIsCertificated());
        commonInfo.setCertificateDate(employeerInfo.getCertificateDate());
        commonInfo.setIdCardNum(employeerInfo.getIdnum());
        commonInfo.setUserPhone(employeerInfo.getEmployeePhone());
    }

    private void setCommonInfoByUserInfo() {
        // For ordinary users, realName comes from getNickName, comName from getComQymc, and
        // userPhone from getUserName.
        commonInfo.setRealName(currentUserInfo.getNickName());
        commonInfo.setComId(currentUserInfo.getComId());
        commonInfo.setComName(currentUserInfo.getComQymc());
        commonInfo.setSex(currentUserInfo.getSex());
        commonInfo.setAge(currentUserInfo.getAge());
        commonInfo.setUserId(currentUserInfo.getUserId());
        commonInfo.setIsCertificated(currentUserInfo.getIsCertificated());
        commonInfo.setCertificateDate(currentUserInfo.getCertificateDate());
        commonInfo.setIdCardNum(currentUserInfo.getIdnum());
        commonInfo.setUserPhone(currentUserInfo.getUserName());
    }
}
