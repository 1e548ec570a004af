// Stand-in for the ads SDK: only the members this app calls.
package t5;

import java.util.concurrent.Executor;

public interface ha1 extends Executor {
    ga1 b(Object task);
}
