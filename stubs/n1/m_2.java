// Stand-in for the ads library's full-screen content callback: f shown, d dismissed, g impression, e failed to show.
package n1;

import j3.a_2;

public abstract class m_2 {
    public m_2(int kind) {
    }

    public abstract void d();

    public abstract void e(a_2 error);

    public abstract void f();

    public abstract void g();
}
