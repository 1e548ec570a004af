// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class m40 implements id {
    public m40(Object data, int length, Object inner) {}
}
