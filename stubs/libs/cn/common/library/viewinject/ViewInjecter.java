// Stand-in for cn.common.library's ViewInjecter: binds @FindViewById fields and @OnClick methods by reflection
// over the target's own classes (up to the first android.* / java.* superclass).
package cn.common.library.viewinject;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ViewInjecter {
    private ViewInjecter() {
    }

    public static void inject(Activity activity) {
        inject(activity, activity.getWindow().getDecorView());
    }

    public static void inject(final Object target, View root) {
        List<Class<?>> classes = new ArrayList<>();
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android.")
                && !c.getName().startsWith("java."); c = c.getSuperclass()) {
            classes.add(c);
        }
        Collections.reverse(classes); // superclasses first, so a subclass's binding wins
        try {
            for (Class<?> c : classes) {
                for (Field f : c.getDeclaredFields()) {
                    FindViewById a = f.getAnnotation(FindViewById.class);
                    if (a != null) {
                        f.setAccessible(true);
                        f.set(target, root.findViewById(a.value()));
                    }
                }
                for (final Method m : c.getDeclaredMethods()) {
                    OnClick a = m.getAnnotation(OnClick.class);
                    if (a == null) continue;
                    m.setAccessible(true);
                    for (int id : a.value()) {
                        View v = root.findViewById(id);
                        if (v != null) v.setOnClickListener(clicked -> call(m, target, clicked));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void call(Method m, Object target, View v) {
        try {
            if (m.getParameterTypes().length == 0) m.invoke(target);
            else m.invoke(target, v);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            if (t instanceof Error) throw (Error) t;
            throw new IllegalStateException(t);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
