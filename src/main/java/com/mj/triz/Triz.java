package com.mj.triz;

import storage.CardDbHelper;

import android.app.Application;

public class Triz extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // open the database once when the application starts
        CardDbHelper helper = new CardDbHelper(this);
        // Requesting a database makes the helper create or upgrade it now rather than on first
        // use. The handle is not needed, so it is closed at once.
        helper.getReadableDatabase().close();
    }
}
