// Replacement for the remote-config client's task helpers: finished tasks and waiting for several.
package com.google.android.gms.tasks;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tasks {

    private Tasks() {
    }

    public static <T> Task<T> forResult(T value) {
        Task<T> task = new Task<>();
        task.setResult(value);
        return task;
    }

    public static <T> Task<T> forException(Exception failure) {
        Task<T> task = new Task<>();
        task.setException(failure);
        return task;
    }

    /** Completes (successfully, with the tasks) once every task is complete, whether it failed or not. */
    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        Task<List<Task<?>>> all = new Task<>();
        List<Task<?>> list = Arrays.asList(tasks);
        if (tasks.length == 0) {
            all.setResult(list);
            return all;
        }
        AtomicInteger left = new AtomicInteger(tasks.length);
        for (Task<?> task : tasks) {
            task.whenComplete(Task.DIRECT, () -> {
                if (left.decrementAndGet() == 0) {
                    all.setResult(list);
                }
            });
        }
        return all;
    }
}
