// Stand-in for Realm's io.realm.OrderedRealmCollection (Realm's Android library can't run on this
// host): an ordered list of stored objects.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
    boolean isValid();
}
