// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class mk {
    public static final mk f = new mk();
    public final kk b = new kk();
}
