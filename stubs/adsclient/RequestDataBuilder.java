// Stand-in for the ads library's request data builder.
package adsclient;

import java.util.ArrayList;
import java.util.List;

public final class RequestDataBuilder {
    public final List<String> testDevices = new ArrayList<>();
}
