// Replacement for the remote-config client's app core: holds the app's context and its components.
package appcore;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import remoteconfig.RemoteConfigComponent;

public final class CoreApp {
    private static CoreApp instance;

    public final Components components = new Components();

    private CoreApp(Context context) {
        ExecutorService background = Executors.newCachedThreadPool(job -> {
            Thread thread = new Thread(job, "CoreApp background");
            thread.setDaemon(true);
            return thread;
        });
        components.put(RemoteConfigComponent.class, new RemoteConfigComponent(context, background));
    }

    /** Called once the app's process starts (CoreAppInitProvider). */
    public static synchronized CoreApp initializeApp(Context context) {
        instance = new CoreApp(context.getApplicationContext());
        return instance;
    }

    public static synchronized CoreApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("CoreApp is not initialised: is CoreAppInitProvider in the manifest?");
        }
        return instance;
    }

    /** Nothing here deletes the app; it is in use once it exists. */
    public void checkNotDeleted() {
    }

    public static final class Components {
        private final Map<Class<?>, Object> byType = new HashMap<>();

        synchronized void put(Class<?> type, Object component) {
            byType.put(type, component);
        }

        public synchronized <T> T get(Class<T> type) {
            return type.cast(byType.get(type));
        }
    }
}
