/*
 * Application subclass that creates process-wide objects in onCreate and exposes them through
 * static getters. These are a private SharedPreferences file named after the package and a single
 * SessionManager. Both getters return null until onCreate has run, so nothing may call them before
 * the Application starts.
 */
package com.pcmseu.nubo.application;

import android.app.Application;
import android.content.SharedPreferences;

import app.main.core.service.account.client.SessionManager;

public class M2Application extends Application {
    private static SharedPreferences preferences;
    private static SessionManager sessionManager;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        sessionManager = new SessionManager();
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    public static SessionManager getSessionManager() {
        return sessionManager;
    }
}
