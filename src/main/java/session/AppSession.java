package session;

/**
 * Process-wide session flag; the launcher clears active whenever it resumes.
 */
public class AppSession {
    public static AppSession instance;
    public boolean active;

    public static synchronized AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }
}
