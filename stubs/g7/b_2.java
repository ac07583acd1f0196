// Replacement for the remote-config client's component provider.
package g7;

public interface b_2 {
    Object get();
}
