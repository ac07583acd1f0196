// Stand-in for the ads library's client settings: c reads flags.
package q3;

import p4.wm;

public class m_2 {
    public static final m_2 d = new m_2();

    public final wm c = new wm();
}
