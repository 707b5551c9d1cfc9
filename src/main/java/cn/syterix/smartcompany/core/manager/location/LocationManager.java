/*
 * Configures an AMap location client for a single high-accuracy fix with address lookup and mock
 * locations refused, then relays each result to whichever listener the caller last supplied.
 * onManagerCreate builds the client and registers the internal relay. startLocation stores the
 * caller's listener and then starts the client, so it must run after onManagerCreate.
 */
package cn.syterix.smartcompany.core.manager.location;

import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.BaseManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationManager extends BaseManager {
    private AMapLocationClient mLocationClient = null;
    private AMapLocationListener mMapLocationListener;

    /**
     * Registered once with the client, this relay reads mMapLocationListener when each callback
     * arrives, so every startLocation call redirects results without registering again.
     */
    AMapLocationListener aMapLocationListener =new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            LocationManager.this.mMapLocationListener.onLocationChanged(aMapLocation);
        }
    };


    @Override
    public void onManagerCreate(AppApplication application) {
        //初始化定位
        mLocationClient = new AMapLocationClient(application);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //设置是否WIFI主动扫描
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.setLocationListener(aMapLocationListener);
    }

    /**
     * 开始定位
     */
    public void startLocation(AMapLocationListener locationListener) {
        // Stored before starting the client so that the first callback already reaches this
        // listener.
        mMapLocationListener = locationListener;
        mLocationClient.startLocation();
    }
}
