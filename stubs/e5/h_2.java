// Replacement for the remote-config client's success step: turns a task's result into the next task.
package e5;

public interface h_2<T, R> {
    i_2<R> d(T result) throws Exception;
}
