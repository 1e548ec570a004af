package contract;

/**
 * The reverse screen; ReverseInfoBinder casts it to ReverseActivity.
 */
public interface ReverseHost {
}
