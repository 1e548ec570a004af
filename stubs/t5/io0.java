// Stand-in for the ads SDK: only the members this app calls.
package t5;

import java.util.concurrent.Executor;

public class io0 {
    public Executor b;
}
