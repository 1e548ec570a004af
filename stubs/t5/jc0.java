// Stand-in for the ads SDK: only the members this app calls.
package t5;

import java.util.concurrent.Executor;

public class jc0 {
    public Executor a;
    public static void a(jc0 runner) {}
}
