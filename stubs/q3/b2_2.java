// Stand-in for the ads library's request builder: d holds the test device ids.
package q3;

import java.util.HashSet;
import java.util.Set;

public class b2_2 {
    public final Set<String> d = new HashSet<>();
}
