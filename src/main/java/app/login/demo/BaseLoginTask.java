/*
 * Base for login tasks run as a Runnable. A caller stores a LoginListener with setListener before
 * run, and subclasses check hasListener before reporting through getListener.
 */
package app.login.demo;

import app.main.core.service.account.client.login.LoginListener;

public abstract class BaseLoginTask implements Runnable {
    private LoginListener listener;

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    protected boolean hasListener() {
        return listener != null;
    }

    protected LoginListener getListener() {
        return listener;
    }
}
