/*
 * Keeps the logged-in user in memory in front of an AuthDataSource. login delegates to the data
 * source and stores the user only when the result is a Result.Success. logout clears the stored
 * user before calling the data source's logout. A single shared instance is obtained through
 * getInstance.
 */
package app.login;

import app.login.model.LoggedInUser;

/**
 * Class that requests authentication from the data source and
 * keeps the logged-in user in memory.
 */
public class LoginRepository {

    private static volatile LoginRepository instance;

    private AuthDataSource dataSource;

    private LoggedInUser loggedInUser = null;

    // private constructor : singleton access
    private LoginRepository(AuthDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Only the first call uses the dataSource argument; later calls return the existing instance
     * and ignore the argument.
     */
    public static LoginRepository getInstance(AuthDataSource dataSource) {
        if (instance == null) {
            instance = new LoginRepository(dataSource);
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return loggedInUser != null;
    }

    private void setLoggedInUser(LoggedInUser loggedInUser) {
        this.loggedInUser = loggedInUser;
    }

    public void logout() {
        loggedInUser = null;
        dataSource.logout();
    }

    public Result<LoggedInUser> login(String username, String password) {
        // handle loggedInUser authentication
        Result<LoggedInUser> result = dataSource.login(username, password);
        if (result instanceof Result.Success) {
            setLoggedInUser(((Result.Success<LoggedInUser>) result).getData());
        }
        return result;
    }
}
