/*
 * Outcome of a login attempt: SUCCESS when the sign-in server accepted the credentials, otherwise
 * FAILURE.
 */
package app.main.core.service.account.client.login.model;

public enum LoginStatus {
    SUCCESS,
    FAILURE
}
