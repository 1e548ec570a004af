// Stand-in for the ads SDK: only the members this app calls.
package t5;

import java.util.concurrent.Executor;

public interface ga1 {
    void b(Runnable r, Executor e);
}
