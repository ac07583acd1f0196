// Stand-in for the store's task: a result already known, handed to listeners through their executor.
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

public final class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    /** Hands the result to the listener on the executor. */
    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        executor.execute(() -> listener.onSuccess(result));
        return this;
    }
}
