// Stand-in for Realm's io.realm.Case (Realm's Android library can't run on this host): string
// matching with or without case.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
