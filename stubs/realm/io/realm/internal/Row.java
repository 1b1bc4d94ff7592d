// Stand-in for Realm Java's io.realm.internal.Row (type only: objects keep their own values).
package io.realm.internal;

public interface Row {
}
