// Stand-in for Realm Java's io.realm.RealmObject: base of the models; its statics serve the 41 proxy classes.
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/** A managed object is an instance of the model's proxy class, made by the mediator; values live in its own fields. */
public abstract class RealmObject implements RealmModel {
    transient Realm realm; // null while unmanaged
    transient long rowId;
    transient boolean deleted;

    public RealmObject() {
        realm = (Realm) BaseRealm.objectContext.get().realm; // set only while the mediator makes a proxy
    }

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        realm.delete(Collections.singletonList(this));
    }

    /** The live rows of source whose link field points at this object; null while unmanaged. */
    protected final <E extends RealmModel> RealmResults<E> backlink(Class<E> source, String field) {
        return realm == null ? null : new RealmResults<>(realm.where(source).linkedTo(field, this));
    }

    protected static <E extends RealmModel> E copyOrUpdate(Realm realm, ColumnInfo columnInfo, E object, boolean update,
                                                           Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.copy(object, cache);
    }

    // The routes below serve Realm APIs this stand-in does not offer (insert, JSON import, copyFromRealm).
    protected static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        throw notOffered();
    }

    protected static long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        throw notOffered();
    }

    protected static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        throw notOffered();
    }

    protected static long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        throw notOffered();
    }

    protected static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        throw notOffered();
    }

    protected static RealmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw notOffered();
    }

    protected static RealmModel createUsingJsonStream(Realm realm, JsonReader reader) {
        throw notOffered();
    }

    protected static <E extends RealmModel> E createDetachedCopy(E object, int depth, int maxDepth,
                                                                 Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw notOffered();
    }

    private static UnsupportedOperationException notOffered() {
        return new UnsupportedOperationException("Not offered by this Realm stand-in");
    }
}
