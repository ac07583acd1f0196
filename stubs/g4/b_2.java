// Stand-in for Play services' connection-failed listener; sign-in is not rebuilt.
package g4;

public interface b_2 {
}
