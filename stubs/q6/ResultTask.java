// Stand-in for the store's task: a result already known, handed to listeners through their executor.
package q6;

import java.util.concurrent.Executor;

public final class ResultTask<T> {
    private final T result;

    public ResultTask(T result) {
        this.result = result;
    }

    /** Hands the result to the listener on the executor. */
    public ResultTask<T> a(Executor executor, b_2 listener) {
        executor.execute(() -> listener.a(result));
        return this;
    }
}
