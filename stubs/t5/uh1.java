// Stand-in for the ads SDK: only the members this app calls.
package t5;

import java.lang.ref.ReferenceQueue;

public class uh1 {
    public uh1(Throwable t, ReferenceQueue q) {}
}
