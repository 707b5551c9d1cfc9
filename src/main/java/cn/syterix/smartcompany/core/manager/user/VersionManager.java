/*
 * Fetches the company config from the server and compares its apkVersion against the local version
 * string. When the server's version is newer, it opens UpdateDialog as a new-task activity.
 * getLastVersion does this silently, while getNewVersion also shows a toast when no update is
 * found. Both overwrite the shared CompanyConfigInfo field on each 200 reply, and hasNewVersion
 * reads that field.
 */
package cn.syterix.smartcompany.core.manager.user;

import android.content.Intent;

import cn.common.library.util.Logger;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.BaseManager;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.entity.CompanyConfigInfo;
import cn.syterix.smartcompany.core.requester.user.GetCompanyConfigRequester;
import cn.syterix.smartcompany.ui.customview.UpdateDialog;
import cn.syterix.smartcompany.utils.ToastUtils;

public class VersionManager extends BaseManager {
    private final String TAG = VersionManager.class.getSimpleName();
    /**
     * Public field named like its type; null until the first 200 reply, and then replaced by each
     * later one.
     */
    public CompanyConfigInfo CompanyConfigInfo;
    private AppApplication appApplication;

    @Override
    public void onManagerCreate(AppApplication application) {
        // The application context is kept for starting the update activity and showing toasts.
        appApplication = application;
    }

    public cn.syterix.smartcompany.core.requester.entity.CompanyConfigInfo getCompanyConfigInfo() {
        return CompanyConfigInfo;
    }

    public void getLastVersion() {
        // Only a 200 reply stores the config and checks for an update; other results are just
        // logged.
        GetCompanyConfigRequester requester = new GetCompanyConfigRequester(new OnResultListener<CompanyConfigInfo>() {
            @Override
            public void onResult(int result, String msg, CompanyConfigInfo configInfo) {
                Logger.log(0, TAG + "->getLastVersion()->result:" + result + ", msg:" + msg + ", configInfo:" + configInfo);
                switch (result) {
                    case 200: {
                        CompanyConfigInfo = configInfo;
                        judgeUpdate();
                        break;
                    }
                }
            }
        });
        requester.doGet();
    }

    public boolean getNewVersion() {
        GetCompanyConfigRequester requester = new GetCompanyConfigRequester(new OnResultListener<CompanyConfigInfo>() {
            @Override
            public void onResult(int result, String msg, CompanyConfigInfo configInfo) {
                Logger.log(0, TAG + "->getLastVersion()->result:" + result + ", msg:" + msg + ", configInfo:" + configInfo);
                switch (result) {
                    case 200: {
                        CompanyConfigInfo = configInfo;
                        judgeUpdate();
                        // The config has just been stored, so this check uses the fresh reply; a
                        // toast saying the app is already the latest appears only when no newer
                        // version exists.
                        if (!hasNewVersion()) {
                            ToastUtils.showToast(appApplication, "已经是最新版本");
                        }
                        break;
                    }
                }
            }
        });
        requester.doGet();
        // Still from the config held before this request answers; the answer is shown above.
        return hasNewVersion();
    }

    /**
     * 判断是否需要升级
     */
    private void judgeUpdate() {
        boolean hasNewVersion = hasNewVersion();
        Logger.log(0, TAG + "->judgeUpdate()->hasNewVersion:" + hasNewVersion);
        if (hasNewVersion) {
            Intent intent = new Intent(appApplication, UpdateDialog.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context, not from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appApplication.startActivity(intent);
        }
    }

    /**
     * 服务器版本号大于本地版本号时，说明需要升级
     */
    private boolean hasNewVersion() {
        boolean hasNewVersion = false;
        if (CompanyConfigInfo != null) {
            // Dots become underscores before splitting, since split takes a regex and a bare "."
            // would match every character.
            String versionName = "4.4.46".replace(".", "_");
            String serverName = CompanyConfigInfo.getApkVersion().replace(".", "_");
            Logger.log(0, TAG + "->hasNewVersion()->versionName:" + versionName + ", serverName:" + serverName);
            String[] localVersion = versionName.split("_");
            String[] serverVersion = serverName.split("_");
            // Only three-part versions on both sides are compared, so a server value like "4.5"
            // gives false. A non-numeric part makes Integer.valueOf throw NumberFormatException.
            if (localVersion.length == serverVersion.length && serverVersion.length == 3) {
                int serverMajor = Integer.valueOf(serverVersion[0]);
                int localMajor = Integer.valueOf(localVersion[0]);
                int serverMinor = Integer.valueOf(serverVersion[1]);
                int localMinor = Integer.valueOf(localVersion[1]);
                // Parts are compared major, then minor, then patch. Against local 4.4.46, server
                // 4.5.0 gives true through the minor branch, 4.4.47 gives true through patch, and
                // 4.4.46 gives false.
                if (serverMajor > localMajor) {
                    hasNewVersion = true;
                } else if (serverMajor == localMajor && serverMinor > localMinor) {
                    hasNewVersion = true;
                } else if (serverMajor == localMajor && serverMinor == localMinor
                        && Integer.valueOf(serverVersion[2]) > Integer.valueOf(localVersion[2])) {
                    hasNewVersion = true;
                }
            }
        }
        return hasNewVersion;
    }
}
