/*
 * Callback that receives the LoginStatus of a login attempt, as SessionManager reports it.
 */
package app.main.core.service.account.client.login;

import app.main.core.service.account.client.login.model.LoginStatus;

public interface LoginListener {
    void onLoginStatus(LoginStatus status);
}
