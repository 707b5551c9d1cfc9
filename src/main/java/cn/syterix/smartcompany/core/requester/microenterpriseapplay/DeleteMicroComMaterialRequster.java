/*
 * Removes a material image from a micro-enterprise application through deleteMaterialImage on the
 * micro-enterprise server. The image is identified by serial number, material type and image URL.
 * The response is ignored and the result is always null.
 */
package cn.syterix.smartcompany.core.requester.microenterpriseapplay;

import android.support.annotation.NonNull;

import cn.common.library.util.StringUtils;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//删除材料请求者
public class DeleteMicroComMaterialRequster extends SimpleHttpRequester<String>{

    public DeleteMicroComMaterialRequster(@NonNull OnResultListener<String> onResultListener) {
        super(onResultListener);
    }


    //序列号
    public String serialNum;

    //材料类型
    public int imgType ;

    //图片Url
    public String imgUrl;

    @Override
    protected String onDumpData(JSONObject resultData) throws JSONException {
        return null;
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getMicroUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "deleteMaterialImage";
    }

    @Override
    protected void onPutParams(Map<String, Object> map) {
        if(!StringUtils.isEmpty(serialNum))
        {
            map.put("serialNum", serialNum);
        }
        // Sent unconditionally between the two optional strings. An imgType that was never
        // assigned goes out as 0, because int fields default to zero.
        map.put("imgType", imgType);
        if(!StringUtils.isEmpty(imgUrl))
        {
            map.put("imgUrl", imgUrl);
        }
    }
}
