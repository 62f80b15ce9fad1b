package app.login.model;

/**
 * Data class that captures user information for logged in users
 */
public class LoggedInUser {

    /**
     * Both fields are set only by the constructor and nothing changes them afterwards.
     */
    private String userId;
    private String displayName;

    public LoggedInUser(String userId, String displayName) {
        this.userId = userId;
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getUserId() {
        return userId;
    }
}
