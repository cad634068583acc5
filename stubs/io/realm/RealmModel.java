// Stand-in for Realm's io.realm.RealmModel (Realm's Android library can't run on this host):
// the marker interface of stored classes.
package io.realm;

public interface RealmModel {
}
