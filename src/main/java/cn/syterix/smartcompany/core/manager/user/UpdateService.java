/*
 * Started service that only hands an APK download to BgUpdate and then stops.
 */
package cn.syterix.smartcompany.core.manager.user;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import cn.flyexp.bgupdate.BgUpdate;
import cn.syterix.smartcompany.core.data.sdcard.PathConfig;

import java.io.File;

/**
 * 把 intent 中 "apk_url" 指向的安装包交给 BgUpdate 下载到临时目录, 随即停止
 */
public class UpdateService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A redelivered null intent or a missing extra leaves url null, and the service stops
        // without downloading.
        String url = intent == null ? null : intent.getStringExtra("apk_url");
        if (!TextUtils.isEmpty(url)) {
            // BgUpdate downloads on its own thread.
            BgUpdate.updateForNotification(getApplicationContext(), url,
                    new File(PathConfig.getTempFile(), "smartEnterprise.apk").getAbsolutePath());
        }
        // Uses the startId so that only the latest start request stops the service.
        stopSelf(startId);
        // The service is not recreated after the system kills it.
        return START_NOT_STICKY;
    }
}
