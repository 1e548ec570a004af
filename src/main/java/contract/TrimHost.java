package contract;

/**
 * The advanced trim screen; TrimInfoBinder casts it to TrimAdvancedActivity.
 */
public interface TrimHost {
    boolean isFinishing();
}
