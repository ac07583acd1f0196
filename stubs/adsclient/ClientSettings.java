// Stand-in for the ads library's client settings.
package adsclient;

import adsinternal.ClientFlags;

public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();

    public final ClientFlags flags = new ClientFlags();
}
