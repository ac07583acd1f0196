// Replacement for the remote-config client's completion listener: told once a task is complete.
package e5;

public interface d_2<T> {
    void n(i_2<T> task);
}
