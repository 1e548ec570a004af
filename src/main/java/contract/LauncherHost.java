package contract;

/**
 * Host of LauncherMenuHandler: LauncherActivity.
 */
public interface LauncherHost {
}
