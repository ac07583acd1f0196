// Replacement for the remote-config client's connector type.
package z6;

public interface a_2 {
}
