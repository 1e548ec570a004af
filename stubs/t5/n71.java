// Stand-in for the ads SDK: only the members this app calls.
package t5;

import java.util.Iterator;

public class n71 {
    public Iterator<String> c(Object owner, CharSequence s) { return null; }
}
