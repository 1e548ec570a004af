// Stand-in for the ads SDK: only the members this app calls.
package w4;

public class j_2 implements Runnable {
    public j_2(Object future, Object callback) {}
    public void run() {}
}
