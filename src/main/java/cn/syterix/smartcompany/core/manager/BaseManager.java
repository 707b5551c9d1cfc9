/*
 * Abstract base for the managers that AppApplication creates: onManagerCreate must be implemented,
 * and onAllManagerCreated is an optional no-op hook.
 */
package cn.syterix.smartcompany.core.manager;

import cn.syterix.smartcompany.core.app.AppApplication;

/**
 * 管理器基类: 先对每个管理器调用 onManagerCreate, 全部创建后再调用 onAllManagerCreated
 */
public abstract class BaseManager {

    public abstract void onManagerCreate(AppApplication application);

    public void onAllManagerCreated() {
    }
}
