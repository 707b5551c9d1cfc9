/*
 * Builds the app's one set of managers at startup, files each under its own concrete class, then
 * fills their @Manager fields and runs two lifecycle passes before PathConfig.onAppStart. Every
 * manager is in the map before any injection starts, so a manager can receive any other manager
 * whatever its place in the array. onManagerCreate runs on all managers before onAllManagerCreated
 * runs on any. Screens call injectManager later and read the same map.
 */
package cn.syterix.smartcompany.core.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import cn.syterix.smartcompany.core.data.sdcard.PathConfig;
import cn.syterix.smartcompany.core.manager.BaseManager;
import cn.syterix.smartcompany.core.manager.doc.CompanyInfoManager;
import cn.syterix.smartcompany.core.manager.location.LocationManager;
import cn.syterix.smartcompany.core.manager.microapplymanager.MicroApplyQyInfoManager;
import cn.syterix.smartcompany.core.manager.settingmanager.SettingManager;
import cn.syterix.smartcompany.core.manager.storage.DBManager;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.manager.user.VersionManager;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 应用入口: 创建各个管理器并向 @Manager 字段注入
 */
public class AppApplication extends Application {

    /**
     * Shared main-thread handler; DBManager posts database results back through it.
     */
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Set at the start of onCreate, so getInstance returns null until the Application has been
     * created.
     */
    private static AppApplication instance;

    /**
     * Keys are exact runtime classes, so a lookup by an interface or superclass finds nothing.
     */
    private final Map<Class<?>, BaseManager> managers = new HashMap<>();

    /**
     * 标记需要注入管理器的字段
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Manager {
    }

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        BaseManager[] all = {new DBManager(), new UserManager(), new VersionManager(), new SettingManager(),
                new LocationManager(), new CompanyInfoManager(), new MicroApplyQyInfoManager()};
        for (BaseManager manager : all) {
            managers.put(manager.getClass(), manager);
        }
        for (BaseManager manager : all) {
            injectManager(manager);
        }
        // Every manager's @Manager fields are already filled here, but the managers they point to
        // may not have run their own onManagerCreate yet.
        for (BaseManager manager : all) {
            manager.onManagerCreate(this);
        }
        // Second pass, for work that needs every manager to have finished onManagerCreate.
        for (BaseManager manager : all) {
            manager.onAllManagerCreated();
        }
        PathConfig.onAppStart();
    }

    /**
     * Returns null when no manager was registered under exactly this class, because casting null
     * yields null.
     */
    public <T> T getManager(Class<T> clazz) {
        return clazz.cast(managers.get(clazz));
    }

    /**
     * 为 target 及其父类中带 @Manager 的字段注入对应类型的管理器
     */
    public void injectManager(Object target) {
        // Walks up the superclass chain and stops before Object, so annotated fields declared in
        // base classes are filled too.
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Manager.class)) {
                    field.setAccessible(true);
                    try {
                        // The field's declared type must be the exact registered class, or null is
                        // written into it; an access failure is rethrown unchecked.
                        field.set(target, getManager(field.getType()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
