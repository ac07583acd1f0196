// Stand-in for the ads library's mediation adapter creator; the stand-in has no adapters to create.
package p4;

public class fv {
}
