// Stand-in for the ads library's client flag store.
package adsinternal;

public final class ClientFlags {
    public static final AdFlags backgroundLoadEnabled = new AdFlags(Boolean.FALSE);

    public Object get(AdFlags flag) {
        return flag.get();
    }
}
