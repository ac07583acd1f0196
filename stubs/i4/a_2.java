// Replacement for Play services' parcel parse error: thrown when a parcel does not hold what its headers say.
package i4;

public class a_2 extends RuntimeException {

    public a_2(String message) {
        super(message);
    }
}
