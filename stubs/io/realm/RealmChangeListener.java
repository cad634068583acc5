// Stand-in for Realm's io.realm.RealmChangeListener (Realm's Android library can't run on this
// host): called after each committed write, on the thread that registered it.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
