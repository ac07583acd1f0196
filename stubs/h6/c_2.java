// Stand-in for the store's update options: the kind of update (0 flexible, 1 immediate).
package h6;

public final class c_2 {
    public final int updateType;

    private c_2(int updateType) {
        this.updateType = updateType;
    }

    public static c_2 c(int updateType) {
        return new c_2(updateType);
    }
}
