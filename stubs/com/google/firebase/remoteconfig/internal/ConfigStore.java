// Replacement for the remote-config client's config cache: one config kept in memory and in a file.
package com.google.firebase.remoteconfig.internal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executor;

import org.json.JSONException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import tasks.TaskRunner;

public final class ConfigStore {
    private final Executor executor;
    private final File file;
    private Task<ConfigContainer> cached;

    public ConfigStore(Executor executor, File file) {
        this.executor = executor;
        this.file = file;
    }

    /** The kept config (null when there is none), read from the file on the executor the first time. */
    public synchronized Task<ConfigContainer> get() {
        if (cached == null || (cached.isComplete() && !cached.isSuccessful())) {
            cached = TaskRunner.call(executor, this::read);
        }
        return cached;
    }

    /** The kept config now, read on the caller's thread if it is not in memory yet; null when there is none. */
    public ConfigContainer current() {
        Task<ConfigContainer> task;
        synchronized (this) {
            task = cached;
        }
        if (task != null && task.isSuccessful()) {
            return task.getResult();
        }
        try {
            ConfigContainer config = read();
            synchronized (this) {
                cached = Tasks.forResult(config);
            }
            return config;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** Keeps the config: written to the file on the executor, then held in memory. */
    public Task<ConfigContainer> put(ConfigContainer config) {
        return TaskRunner.call(executor, () -> {
            File tmp = new File(file.getPath() + ".tmp");
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                out.write(config.toJson().getBytes(StandardCharsets.UTF_8));
            }
            if (!tmp.renameTo(file)) {
                throw new IOException("Could not write " + file);
            }
            synchronized (this) {
                cached = Tasks.forResult(config);
            }
            return config;
        });
    }

    public synchronized void clear() {
        cached = Tasks.forResult(null);
        file.delete();
    }

    private ConfigContainer read() throws IOException, JSONException {
        if (!file.exists()) {
            return null;
        }
        return ConfigContainer.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
