// Stand-in for Realm Java's io.realm.ImportFlag (type only: no import flag is offered).
package io.realm;

public enum ImportFlag {
}
