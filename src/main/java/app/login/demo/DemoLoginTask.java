/*
 * Logs in through the application's session manager, using either a fixed demo account or
 * credentials passed by the caller. run first stores a preference flag saying whether the fixed
 * demo account is in use, then starts the login; login status comes back through
 * handleLoginStatus.
 */
package app.login.demo;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.pcmseu.nubo.application.M2Application;

import app.main.core.service.account.client.login.model.LoginStatus;

public class DemoLoginTask extends BaseLoginTask {
    private final String demoUsername;
    private final String demoPassword;

    public DemoLoginTask() {
        this.demoUsername = "demouser@demo.example";
        this.demoPassword = "<demo-password>";
    }

    public DemoLoginTask(@NonNull String demoUsername, @NonNull String demoPassword) {
        this.demoUsername = demoUsername;
        this.demoPassword = demoPassword;
    }

    // Whether the credentials used are the built-in demo account
    private boolean isDemoAccount() {
        // This is true only when both fields equal the no-argument constructor's values, so a
        // caller-supplied pair with those same values also counts as the demo account.
        return this.demoUsername.equals("demouser@demo.example") && this.demoPassword.equals("<demo-password>");
    }

    private void handleLoginStatus(LoginStatus status) {
        // Status updates are dropped when no listener is set.
        if (this.hasListener()) {
            this.getListener().onLoginStatus(status);
        }
    }

    @Override
    public void run() {
        SharedPreferences preferences = M2Application.getPreferences();
        preferences.edit().putBoolean("LOGGED_IN_WITH_DEMO_ACCOUNT", isDemoAccount()).apply();
        M2Application.getSessionManager().login(demoUsername, demoPassword, this::handleLoginStatus);
    }
}
