// Replacement for the remote-config client's task: a result (or failure) that arrives later, with chained steps.
package e5;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class i_2<T> {
    static final Executor DIRECT = Runnable::run;
    static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);

    private final Object lock = new Object();
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public void setResult(T value) {
        finish(value, null);
    }

    public void setException(Exception failure) {
        finish(null, failure);
    }

    private void finish(T value, Exception failure) {
        List<Runnable> steps;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = failure;
            steps = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable step : steps) {
            step.run();
        }
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    /** True when the task completed without a failure. */
    public boolean m() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public T getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new IllegalStateException("Task failed", exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /** Runs the step on the executor once this task is complete (at once if it already is). */
    void whenComplete(Executor executor, Runnable step) {
        synchronized (lock) {
            if (!complete) {
                waiting.add(() -> executor.execute(step));
                return;
            }
        }
        executor.execute(step);
    }

    /** Completes this task as the other one completed. */
    private void follow(i_2<T> other) {
        other.whenComplete(DIRECT, () -> {
            if (other.m()) {
                setResult(other.getResult());
            } else {
                setException(other.getException());
            }
        });
    }

    public <R> i_2<R> continueWithTask(Executor executor, a_2<T, i_2<R>> continuation) {
        i_2<R> next = new i_2<>();
        whenComplete(executor, () -> {
            try {
                next.follow(continuation.a(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    /** Like onSuccessTask, on the thread that completes this task. */
    public <R> i_2<R> onSuccess(h_2<? super T, R> continuation) {
        return onSuccessTask(DIRECT, continuation);
    }

    /** Runs the continuation on the executor after a success; a failure passes on to the returned task. */
    public <R> i_2<R> onSuccessTask(Executor executor, h_2<? super T, R> continuation) {
        i_2<R> next = new i_2<>();
        whenComplete(executor, () -> {
            if (!m()) {
                next.setException(getException());
                return;
            }
            try {
                next.follow(continuation.d(getResult()));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    /** Tells the listener on the main looper, unless the activity is destroyed by then. */
    public i_2<T> addOnCompleteListener(Activity activity, d_2<T> listener) {
        whenComplete(MAIN, () -> {
            if (!activity.isDestroyed()) {
                listener.n(this);
            }
        });
        return this;
    }
}
