// Replacement for the remote-config client's task runner: runs a job on an executor as a task.
package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import e5.i_2;

public final class TaskRunner {

    private TaskRunner() {
    }

    public static <T> i_2<T> call(Executor executor, Callable<T> job) {
        i_2<T> task = new i_2<>();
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
