// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class je implements Runnable {
    public je(Object owner, int w, int h, int r, float ratio) {}
    public void run() {}
}
