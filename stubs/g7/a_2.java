// Replacement for the remote-config client's deferred component: a_3 is told when the component is available.
package g7;

public interface a_2 {

    interface a_3 {
        void c(b_2 provider);
    }
}
