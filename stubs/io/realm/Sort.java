// Stand-in for Realm's io.realm.Sort (Realm's Android library can't run on this host).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
