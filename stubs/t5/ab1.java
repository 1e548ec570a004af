// Stand-in for the ads SDK: only the members this app calls.
package t5;

import java.util.Collection;

public class ab1 {
    public Object a;
    public String a() { return null; }
    public void c(mk1 key) {}
    public Object e(mk1 key, Class<?> type) { return null; }
    public Collection<?> f() { return null; }
    public ab1 g() { return null; }
    public int h() { return 0; }
}
