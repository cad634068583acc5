// Stand-in for Realm's io.realm.RealmObject (Realm's Android library can't run on this host):
// the base class of stored classes in the in-memory replacement.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
