// Replacement for the remote-config client's task runner: runs a job on an executor as a task.
package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;

public final class TaskRunner {

    private TaskRunner() {
    }

    public static <T> Task<T> call(Executor executor, Callable<T> job) {
        Task<T> task = new Task<>();
        executor.execute(() -> {
            T value;
            try {
                value = job.call();
            } catch (Exception e) {
                task.setException(e);
                return;
            }
            task.setResult(value);
        });
        return task;
    }
}
