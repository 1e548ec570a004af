package contract;

/**
 * View of CreationPresenter on the my-creations screen: CreationActivity.
 */
public interface CreationView {
}
