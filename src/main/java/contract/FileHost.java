package contract;

/**
 * Host of the file browser: AudioSelectFragment.
 */
public interface FileHost {
}
