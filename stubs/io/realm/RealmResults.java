// Stand-in for Realm's io.realm.RealmResults (Realm's Android library can't run on this host): a
// live query result. It runs its query again whenever the store has changed since the last read,
// so it follows writes the way Realm's auto-updating results do.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final RealmQuery<E> query;
    private List<Object> rows;
    private long seenVersion = -1;

    RealmResults(RealmQuery<E> query) {
        this.query = query.copy();
    }

    private List<Object> rows() {
        long v = query.realm.version();
        if (rows == null || v != seenVersion) {
            rows = query.evaluate();
            seenVersion = v;
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int location) {
        return (E) rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public boolean isValid() {
        return !query.realm.isClosed();
    }

    public Realm getRealm() {
        return query.realm;
    }

    /** Deletes every object of these results from the store; false if there was none. */
    public boolean deleteAllFromRealm() {
        List<Object> current = new ArrayList<>(rows());
        query.realm.delete(query.clazz, current);
        return !current.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        query.realm.addListener(this, listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        query.realm.removeListener(this, listener);
    }
}
