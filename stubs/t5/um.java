// Stand-in for the ads SDK: only the members this app calls.
package t5;

import java.util.ArrayList;
import java.util.List;

public class um {
    public final List<String> d = new ArrayList<>();
}
