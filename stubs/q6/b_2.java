// Stand-in for the store's success listener.
package q6;

public interface b_2 {
    void a(Object result);
}
