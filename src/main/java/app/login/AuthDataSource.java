package app.login;

import app.login.model.LoggedInUser;

import java.io.IOException;
import java.util.UUID;

/**
 * Class that handles authentication w/ login credentials and returns user information.
 */
public class AuthDataSource {

    /**
     * Ignores both credentials and always succeeds with a new random id, so each call returns a
     * different user.
     */
    public Result<LoggedInUser> login(String username, String password) {

        try {
            // Returns a placeholder user with a random id
            LoggedInUser fakeUser =
                    new LoggedInUser(
                            UUID.randomUUID().toString(),
                            "Jane Doe");
            return new Result.Success<>(fakeUser);
        } catch (Exception e) {
            // Reached only if building the user throws; the cause is wrapped in an IOException.
            return new Result.Error(new IOException("Error logging in", e));
        }
    }

    public void logout() {
    }
}
