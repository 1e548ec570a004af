// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class bd0 implements qd0, mh0 {
}
