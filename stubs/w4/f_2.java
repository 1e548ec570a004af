// Stand-in for the ads SDK: only the members this app calls.
package w4;

public class f_2 implements Runnable {
    public f_2(Object callback) {}
    public void run() {}
}
