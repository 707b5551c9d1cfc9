// Stand-in for the AMap location SDK's AMapLocationClient, i.e. the device's location fix. The fix comes from the
// system properties amap.latitude, amap.longitude and amap.address; without latitude and longitude there is no fix
// and the listener gets a non-zero error code. Each startLocation delivers one result on the main looper.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** Error code reported when no fix is available. */
    public static final int ERROR_NO_FIX = 12;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final AMapLocation fix = currentFix();
        main.post(() -> {
            if (listener != null) listener.onLocationChanged(fix);
        });
    }

    private AMapLocation currentFix() {
        String lat = System.getProperty("amap.latitude");
        String lon = System.getProperty("amap.longitude");
        long now = System.currentTimeMillis();
        try {
            if (lat != null && lon != null) {
                String address = option.needAddress ? System.getProperty("amap.address", "") : null;
                return new AMapLocation(0, Double.parseDouble(lat), Double.parseDouble(lon), address, now);
            }
        } catch (NumberFormatException ignored) {
            // an unreadable setting is no fix
        }
        return new AMapLocation(ERROR_NO_FIX, 0, 0, null, now);
    }
}
