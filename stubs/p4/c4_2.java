// Stand-in for the store's update component: provides the update manager.
package p4;

public final class c4_2 {
    public final n6.r_2 v;

    public c4_2(h6.i_2 module) {
        this.v = new n6.r_2(module);
    }
}
