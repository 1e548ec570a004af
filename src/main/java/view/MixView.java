package view;

/**
 * The mix preview; MixPresenter casts it to MixPlayDialog.
 */
public interface MixView {
}
