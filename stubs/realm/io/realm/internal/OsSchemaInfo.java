// Stand-in for Realm Java's io.realm.internal.OsSchemaInfo (type only).
package io.realm.internal;

public final class OsSchemaInfo {
}
