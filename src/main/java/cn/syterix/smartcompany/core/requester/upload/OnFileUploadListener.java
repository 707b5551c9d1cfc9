package cn.syterix.smartcompany.core.requester.upload;

/**
 * 文件上传监听器
 */
public interface OnFileUploadListener<T> {

    /**
     * state 200 时 data 为上传结果, 否则为 null
     */
    void onResult(int state, String msg, T data);

    void onProgress(long bytesWritten, long totalSize);
}
