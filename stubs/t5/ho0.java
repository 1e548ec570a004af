// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class ho0 implements Runnable {
    public ho0(Object owner) {}
    public void run() {}
}
