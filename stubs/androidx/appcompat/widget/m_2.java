// Stand-in for a two-string value holder: keeps the pair it is given.
package androidx.appcompat.widget;

public class m_2 {
    public final String a;
    public final String b;

    public m_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
