// Stand-in for the ads library's initialization status: c maps each adapter name to its status.
package o3;

import java.util.Map;

public class b_2 {
    private final Map<String, a_2> adapterStatuses;

    public b_2(Map<String, a_2> adapterStatuses) {
        this.adapterStatuses = adapterStatuses;
    }

    public Map<String, a_2> c() {
        return adapterStatuses;
    }
}
