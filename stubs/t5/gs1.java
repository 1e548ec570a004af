// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class gs1 {
    public boolean n(byte[] b, int off, int len, boolean eof) { return false; }
}
