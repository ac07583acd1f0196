// Stand-in for Play services' feature descriptor (a client lists the ones it has); sign-in is not rebuilt.
package e4;

public final class d_2 {
}
