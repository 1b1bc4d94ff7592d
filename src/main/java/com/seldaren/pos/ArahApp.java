/*
 * Sets up the Realm database once per process. On creation the app stores itself in a static field
 * and initialises Realm with a default configuration at schema version 2, migrated by
 * Version2Migration. It then opens one default Realm, which getRealm hands out to the screens.
 */
package com.seldaren.pos;

import android.app.Application;

import com.seldaren.pos.migration.Version2Migration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class ArahApp extends Application {

    private static ArahApp instance;
    private Realm realm;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(2)
                .migration(new Version2Migration())
                .build());
        realm = Realm.getDefaultInstance();
    }

    public static ArahApp getInstance() {
        return instance;
    }

    /** The store of the main thread. */
    public Realm getRealm() {
        return realm;
    }
}
