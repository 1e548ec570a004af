// Stand-in for the ads SDK: only the members this app calls.
package adinit;

public interface InitStatus {
}
