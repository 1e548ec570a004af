// Stand-in for the ads SDK: only the members this app calls.
package t5;

import java.util.List;

public class ln1<T> {
    public ln1(List a, List b) {}
}
