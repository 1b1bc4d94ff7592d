// Stand-in for Realm Java's io.realm.OrderedCollectionChangeSet (no detail is kept: listeners get null).
package io.realm;

public interface OrderedCollectionChangeSet {
}
