// Stand-in for Realm Java's io.realm.RealmModel: marks a model class.
package io.realm;

public interface RealmModel {
}
