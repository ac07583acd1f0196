// Replacement for the remote-config client's task: a result (or failure) that arrives later, with chained steps.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {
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
    public boolean isSuccessful() {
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
    private void follow(Task<T> other) {
        other.whenComplete(DIRECT, () -> {
            if (other.isSuccessful()) {
                setResult(other.getResult());
            } else {
                setException(other.getException());
            }
        });
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<T, Task<R>> continuation) {
        Task<R> next = new Task<>();
        whenComplete(executor, () -> {
            try {
                next.follow(continuation.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    /** Like onSuccessTask with an executor, on the thread that completes this task. */
    public <R> Task<R> onSuccessTask(SuccessContinuation<? super T, R> continuation) {
        return onSuccessTask(DIRECT, continuation);
    }

    /** Runs the continuation on the executor after a success; a failure passes on to the returned task. */
    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<? super T, R> continuation) {
        Task<R> next = new Task<>();
        whenComplete(executor, () -> {
            if (!isSuccessful()) {
                next.setException(getException());
                return;
            }
            try {
                next.follow(continuation.then(getResult()));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    /** Tells the listener on the main looper, unless the activity is destroyed by then. */
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        whenComplete(MAIN, () -> {
            if (!activity.isDestroyed()) {
                listener.onComplete(this);
            }
        });
        return this;
    }
}
