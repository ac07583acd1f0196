// Stand-in for Play services' connection callbacks; sign-in is not rebuilt.
package g4;

public interface g_2 {
}
