// Stand-in for Realm's io.realm.RealmQuery (Realm's Android library can't run on this host): a
// filter over the in-memory store. Fields are read by reflection, by the model's field name (or its
// @SerializedName). Conditions are ANDed; or() starts a new alternative, so AND binds tighter than OR;
// not() negates the next condition.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealmQuery<E> {
    interface Condition {
        boolean test(Object row);
    }

    private static final Map<String, Field> FIELDS = new HashMap<>();

    final Realm realm;
    final Class<E> clazz;
    // Alternatives (ORed) of conjunctions (ANDed).
    private final List<List<Condition>> alternatives = new ArrayList<>();
    final List<String> sortFields = new ArrayList<>();
    final List<Sort> sortOrders = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        alternatives.add(new ArrayList<>());
    }

    private boolean negateNext;

    private RealmQuery<E> add(Condition condition) {
        boolean negate = negateNext;
        negateNext = false;
        alternatives.get(alternatives.size() - 1).add(negate ? row -> !condition.test(row) : condition);
        return this;
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    private Field field(String name) {
        return field(clazz, name);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field f = field(fieldName);
        return add(row -> same(read(row, f), value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        Field f = field(fieldName);
        return add(row -> same(read(row, f), value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        Field f = field(fieldName);
        return add(row -> !same(read(row, f), value));
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        Field f = field(fieldName);
        boolean sensitive = casing != Case.INSENSITIVE;
        return add(row -> {
            Object v = read(row, f);
            if (v == null || value == null) {
                return false;
            }
            String s = String.valueOf(v);
            return sensitive ? s.contains(value) : s.toLowerCase().contains(value.toLowerCase());
        });
    }

    public RealmQuery<E> or() {
        alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        field(fieldName);
        sortFields.add(fieldName);
        sortOrders.add(sortOrder);
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        List<Object> rows = evaluate();
        return rows.isEmpty() ? null : (E) rows.get(0);
    }

    RealmQuery<E> copy() {
        RealmQuery<E> q = new RealmQuery<>(realm, clazz);
        q.alternatives.clear();
        for (List<Condition> conjunction : alternatives) {
            q.alternatives.add(new ArrayList<>(conjunction));
        }
        q.sortFields.addAll(sortFields);
        q.sortOrders.addAll(sortOrders);
        return q;
    }

    List<Object> evaluate() {
        List<Object> rows = new ArrayList<>();
        for (Object row : realm.snapshot(clazz)) {
            if (matches(alternatives, row)) {
                rows.add(row);
            }
        }
        if (!sortFields.isEmpty()) {
            Collections.sort(rows, comparator(sortFields, sortOrders));
        }
        return rows;
    }

    Comparator<Object> comparator(List<String> names, List<Sort> orders) {
        List<Field> fields = new ArrayList<>();
        for (String name : names) {
            fields.add(field(name));
        }
        return (a, b) -> {
            for (int i = 0; i < fields.size(); i++) {
                int c = compare(read(a, fields.get(i)), read(b, fields.get(i)));
                if (c != 0) {
                    return orders.get(i) == Sort.DESCENDING ? -c : c;
                }
            }
            return 0;
        };
    }

    private static boolean matches(List<List<Condition>> group, Object row) {
        for (List<Condition> conjunction : group) {
            boolean all = true;
            for (Condition c : conjunction) {
                if (!c.test(row)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof String && b instanceof String) {
            return ((String) a).compareToIgnoreCase((String) b);
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    /**
     * A field value of another type also matches when its string form equals the value, so equalTo
     * with the string "true" matches a Boolean field holding true; Realm's own queries throw an
     * IllegalArgumentException when the value's type does not fit the field.
     */
    private static boolean same(Object fieldValue, Object value) {
        if (fieldValue == null || value == null) {
            return fieldValue == value;
        }
        return fieldValue.equals(value) || String.valueOf(fieldValue).equals(String.valueOf(value));
    }

    static Object read(Object row, Field f) {
        try {
            return f.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized Field field(Class<?> clazz, String name) {
        String key = clazz.getName() + "#" + name;
        Field cached = FIELDS.get(key);
        if (cached != null) {
            return cached;
        }
        Field found = null;
        for (Class<?> c = clazz; c != null && c != Object.class && found == null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    found = f;
                    break;
                }
            }
            for (Field f : c.getDeclaredFields()) {
                if (found != null) {
                    break;
                }
                com.google.gson.annotations.SerializedName sn = f.getAnnotation(com.google.gson.annotations.SerializedName.class);
                if (sn != null && sn.value().equals(name)) {
                    found = f;
                }
            }
        }
        if (found == null) {
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
        }
        found.setAccessible(true);
        FIELDS.put(key, found);
        return found;
    }
}
