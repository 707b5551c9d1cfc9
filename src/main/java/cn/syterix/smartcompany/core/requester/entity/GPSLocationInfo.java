/*
 * Cached location entry that can be JSON-mapped or built in code through its setters.
 */
package cn.syterix.smartcompany.core.requester.entity;

import cn.common.library.json.JsonField;

/**
 * 缓存的定位信息; date 为定位时的毫秒数字符串
 */
public class GPSLocationInfo {

    @JsonField("address")
    private String address;
    /**
     * Latitude and longitude are strings, so callers must parse them before doing any arithmetic.
     */
    @JsonField("latitude")
    private String latitude;
    @JsonField("longitude")
    private String longitude;
    /**
     * Holds milliseconds as text; parse it with Long.parseLong before comparing ages, since string
     * order differs from numeric order.
     */
    @JsonField("date")
    private String date;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
