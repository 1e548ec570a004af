package contract;

/**
 * View of CreationPresenter on the picker screen: SelectActivity.
 */
public interface SelectView {
}
