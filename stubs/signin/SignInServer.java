/*
 * Stand-in for the account sign-in server, which this project does not hold: it accepts a
 * username and password only when they match an account listed in accounts.properties beside it.
 */
package signin;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class SignInServer {

    public static boolean signIn(String username, String password) {
        Properties accounts = new Properties();
        try (InputStream in = SignInServer.class.getResourceAsStream("accounts.properties")) {
            accounts.load(in);
        } catch (IOException e) {
            return false;
        }
        return password.equals(accounts.getProperty(username));
    }
}
