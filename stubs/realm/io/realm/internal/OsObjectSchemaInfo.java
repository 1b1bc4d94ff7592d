// Stand-in for Realm Java's io.realm.internal.OsObjectSchemaInfo (type only).
package io.realm.internal;

public final class OsObjectSchemaInfo {
}
