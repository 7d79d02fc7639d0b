/*
 * Dispatches tagged events by reflection. post maps the tag to a method name and moves to the main
 * thread if needed. It then calls that public method on each registered subscriber whose single
 * parameter accepts the value. Subscribers are held weakly, so one that is never unregistered can
 * still be collected.
 */
package lib.utils;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Tag event bus. A post reaches, on the main thread, every registered object that has a public
 * one-argument handler named for the tag and taking the posted value.
 */
public class EventBusHelper {
    /**
     * Only these two tags have names. Any other tag gives a null name, which matches no method, so
     * its post reaches nobody.
     */
    private static final Map<String, String> HANDLERS = new HashMap<>();
    private static final Set<Object> SUBSCRIBERS =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static {
        HANDLERS.put("TAG_CONNECT_DEVICE", "connectDevices");
        HANDLERS.put("TAG_SELECT_CAST_RECORD", "selectCastRecord");
    }

    public static void register(Object subscriber) {
        SUBSCRIBERS.add(subscriber);
    }

    public static void unregister(Object subscriber) {
        SUBSCRIBERS.remove(subscriber);
    }

    public static void post(String tag, Object arg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(tag, arg);
        } else {
            MAIN.post(() -> deliver(tag, arg));
        }
    }

    private static void deliver(String tag, Object arg) {
        String name = HANDLERS.get(tag);
        List<Object> subscribers;
        synchronized (SUBSCRIBERS) {
            // Copying under the set's lock lets handlers register or unregister during delivery
            // without a ConcurrentModificationException.
            subscribers = new ArrayList<>(SUBSCRIBERS);
        }
        for (Object subscriber : subscribers) {
            for (Method method : subscriber.getClass().getMethods()) {
                // A null argument matches any one-parameter method of that name.
                if (method.getName().equals(name) && method.getParameterTypes().length == 1
                        && (arg == null || method.getParameterTypes()[0].isInstance(arg))) {
                    try {
                        method.invoke(subscriber, arg);
                    } catch (ReflectiveOperationException e) {
                        // A failure is rethrown inside a RuntimeException, which stops delivery to
                        // the remaining subscribers of this post.
                        throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                    }
                }
            }
        }
    }
}
