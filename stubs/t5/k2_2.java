// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class k2_2 implements Runnable {
    public k2_2(Object owner, Object value) {}
    public void run() {}
}
