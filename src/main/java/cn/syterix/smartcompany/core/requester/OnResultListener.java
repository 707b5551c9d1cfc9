/*
 * Callback for request outcomes: onResult gets 200 on success or a negative failure code, along
 * with a message and the parsed data.
 */
package cn.syterix.smartcompany.core.requester;

/**
 * 请求结果监听器
 */
public interface OnResultListener<Data> {

    /**
     * 收到200Ok请求时
     */
    int RESULT_SUCCESS = 200;

    /**
     * 通信失败
     */
    int RESULT_FAILED = -1;

    /**
     * 服务器错误码
     */
    int RESULT_SERVER_CODE_ERROR = -2;

    /**
     * 网络错误(可能弱网状态)
     */
    int RESULT_NET_ERROR = -3;


    void onResult(int state, String msg, Data data);
}
