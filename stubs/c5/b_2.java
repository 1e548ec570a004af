// Stand-in for the ads SDK: only the members this app calls.
package c5;

public class b_2 {
    public void a() {}
    public String b() { return null; }
    public String c() { return null; }
    public Object d() { return null; }
    public Double e() { return null; }
    public interface b_3 {
        android.graphics.drawable.Drawable a();
    }
    public interface c_2 {
        void a(b_2 ad);
    }
}
