// Stand-in for the ads SDK: only the members this app calls.
package o4;

public class c_2 {
}
