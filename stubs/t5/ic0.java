// Stand-in for the ads SDK: only the members this app calls.
package t5;

import java.util.List;

public class ic0 {
    public List a;
}
