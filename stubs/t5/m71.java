// Stand-in for the ads SDK: only the members this app calls.
package t5;

import java.util.Collections;
import java.util.Iterator;

public class m71 implements Iterable<String> {
    public m71(Object owner, CharSequence s) {}
    public Iterator<String> iterator() { return Collections.emptyIterator(); }
}
