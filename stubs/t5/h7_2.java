// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class h7_2 {
    public byte[] b = new byte[0];
    public h7_2(int size) {}
    public void i(int size) {}
    public void j(byte[] data, int limit) {}
    public int l() { return 0; }
    public int m() { return 0; }
    public int o() { return 0; }
    public void q(int p) {}
    public void u(int n) {}
    public int A() { return 0; }
    public int B() { return 0; }
    public int K() { return 0; }
}
