// Replacement for the remote-config client's config cache: one config kept in memory and in a file.
package o7;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executor;

import org.json.JSONException;

import e5.i_2;
import e5.l_2;
import tasks.TaskRunner;

public final class ConfigStore {
    private final Executor executor;
    private final File file;
    private i_2<e_2> cached;

    public ConfigStore(Executor executor, File file) {
        this.executor = executor;
        this.file = file;
    }

    /** The kept config (null when there is none), read from the file on the executor the first time. */
    public synchronized i_2<e_2> b() {
        if (cached == null || (cached.isComplete() && !cached.m())) {
            cached = TaskRunner.call(executor, this::read);
        }
        return cached;
    }

    /** The kept config now, read on the caller's thread if it is not in memory yet; null when there is none. */
    public e_2 current() {
        i_2<e_2> task;
        synchronized (this) {
            task = cached;
        }
        if (task != null && task.m()) {
            return task.getResult();
        }
        try {
            e_2 config = read();
            synchronized (this) {
                cached = l_2.forResult(config);
            }
            return config;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** Keeps the config: written to the file on the executor, then held in memory. */
    public i_2<e_2> put(e_2 config) {
        return TaskRunner.call(executor, () -> {
            File tmp = new File(file.getPath() + ".tmp");
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                out.write(config.toJson().getBytes(StandardCharsets.UTF_8));
            }
            if (!tmp.renameTo(file)) {
                throw new IOException("Could not write " + file);
            }
            synchronized (this) {
                cached = l_2.forResult(config);
            }
            return config;
        });
    }

    public synchronized void clear() {
        cached = l_2.forResult(null);
        file.delete();
    }

    private e_2 read() throws IOException, JSONException {
        if (!file.exists()) {
            return null;
        }
        return e_2.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
