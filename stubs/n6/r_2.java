// Stand-in for the store's lazy provider: makes the update manager once, on first use.
package n6;

public final class r_2 {
    private h6.b_2 manager;

    public r_2(h6.i_2 module) {
    }

    public synchronized Object zza() {
        if (manager == null) {
            manager = new h6.b_2();
        }
        return manager;
    }
}
