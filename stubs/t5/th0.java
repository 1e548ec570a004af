// Stand-in for the ads SDK: only the members this app calls.
package t5;

import java.util.concurrent.Executor;

public class th0<T> {
    public th0(T listener, Executor executor) {}
}
