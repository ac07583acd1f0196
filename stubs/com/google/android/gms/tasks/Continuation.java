// Replacement for the remote-config client's task step: runs once a task is complete, whatever its outcome.
package com.google.android.gms.tasks;

public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
