/*
 * Logs a user in synchronously. The credentials go straight to SignInServer.signIn, and the
 * callback is called once, on the calling thread, with SUCCESS or FAILURE. The callback must be
 * non-null, because it is called without a check.
 */
package app.main.core.service.account.client;

import app.main.core.service.account.client.login.LoginListener;
import app.main.core.service.account.client.login.model.LoginStatus;
import signin.SignInServer;

public class SessionManager {

    public void login(String username, String password, LoginListener callback) {
        boolean accepted = SignInServer.signIn(username, password);
        callback.onLoginStatus(accepted ? LoginStatus.SUCCESS : LoginStatus.FAILURE);
    }
}
