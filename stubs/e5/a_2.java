// Replacement for the remote-config client's task step: runs once a task is complete, whatever its outcome.
package e5;

public interface a_2<T, R> {
    R a(i_2<T> task) throws Exception;
}
