// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy: marks a managed object (a proxy class).
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy {
    final class CacheData<E extends RealmModel> {
    }
}
