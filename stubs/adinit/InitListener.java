// Stand-in for the ads SDK: only the members this app calls.
package adinit;

public interface InitListener {
    void onInitialized(InitStatus status);
}
