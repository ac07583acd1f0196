// Replacement for the remote-config client's task helpers: finished tasks and waiting for several.
package e5;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class l_2 {

    private l_2() {
    }

    public static <T> i_2<T> forResult(T value) {
        i_2<T> task = new i_2<>();
        task.setResult(value);
        return task;
    }

    public static <T> i_2<T> forException(Exception failure) {
        i_2<T> task = new i_2<>();
        task.setException(failure);
        return task;
    }

    /** Completes (successfully, with the tasks) once every task is complete, whether it failed or not. */
    public static i_2<List<i_2<?>>> f(i_2<?>... tasks) {
        i_2<List<i_2<?>>> all = new i_2<>();
        List<i_2<?>> list = Arrays.asList(tasks);
        if (tasks.length == 0) {
            all.setResult(list);
            return all;
        }
        AtomicInteger left = new AtomicInteger(tasks.length);
        for (i_2<?> task : tasks) {
            task.whenComplete(i_2.DIRECT, () -> {
                if (left.decrementAndGet() == 0) {
                    all.setResult(list);
                }
            });
        }
        return all;
    }
}
