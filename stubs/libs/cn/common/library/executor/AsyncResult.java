// Stand-in for cn.common.library's AsyncResult: carries a background task's result to its UI-thread callback.
package cn.common.library.executor;

public class AsyncResult<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
