/*
 * Each database query implements this pair; DBManager supplies a new AsyncResult and
 * DBHelper.getInstance().
 */
package cn.syterix.smartcompany.core.manager.storage;

import cn.common.library.executor.AsyncResult;
import cn.syterix.smartcompany.core.data.datebase.DBHelper;

/**
 * 数据库任务: runOnDBThread 在数据库线程执行, 其返回值交给主线程的 runOnUIThread
 */
public interface DatabaseTask<T> {

    AsyncResult<T> runOnDBThread(AsyncResult<T> asyncResult, DBHelper dbHelper);

    void runOnUIThread(AsyncResult<T> asyncResult);
}
