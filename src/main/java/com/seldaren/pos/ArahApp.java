package com.seldaren.pos;

import android.app.Application;

public class ArahApp extends Application {

    private static ArahApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static ArahApp getInstance() {
        return instance;
    }
}
