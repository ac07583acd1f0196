// Stand-in for Play services' account accessor handed to a client; sign-in is not rebuilt.
package h4;

public interface e_2 {
}
