/*
 * Runs DatabaseTasks one after another on a background thread, then hands each task's returned
 * result to that same task on the main thread.
 */
package cn.syterix.smartcompany.core.manager.storage;

import cn.common.library.executor.AsyncResult;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.data.datebase.DBHelper;
import cn.syterix.smartcompany.core.manager.BaseManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在单一数据库线程上依次执行数据库任务
 */
public class DBManager extends BaseManager {

    /**
     * A single thread means tasks run in the order they are submitted and never overlap.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void onManagerCreate(AppApplication application) {
    }

    public <T> void submitDatabaseTask(final DatabaseTask<T> task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The task gets a fresh AsyncResult and the shared DBHelper; runOnUIThread
                // receives whatever object runOnDBThread returns.
                final AsyncResult<T> result = task.runOnDBThread(new AsyncResult<T>(), DBHelper.getInstance());
                // Switches to the main looper so runOnUIThread can touch views.
                AppApplication.HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        task.runOnUIThread(result);
                    }
                });
            }
        });
    }
}
