// Stand-in for the ads library's initialization listener.
package o3;

public interface c_2 {
    void a(b_2 status);
}
