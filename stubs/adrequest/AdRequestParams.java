// Stand-in for the ads SDK: only the members this app calls.
package adrequest;

import java.util.ArrayList;
import java.util.List;

public class AdRequestParams {
    public final List<String> testDeviceIds = new ArrayList<>();
}
