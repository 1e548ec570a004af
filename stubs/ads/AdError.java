// Stand-in for the ads SDK: only the members this app calls.
package ads;

public class AdError {
}
