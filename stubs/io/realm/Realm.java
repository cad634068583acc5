// Stand-in for Realm's io.realm.Realm (Realm's Android library needs its native core and code
// generator, which can't run on this host): an in-memory object store with only the members the
// app calls. Objects are stored as the app's own instances; a transaction that throws puts the
// tables back as they were before it.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static Context applicationContext;
    private static Realm defaultInstance;

    private final Map<Class<?>, List<Object>> tables = new HashMap<>();
    private final List<Object[]> listeners = new ArrayList<>();
    private long version;
    private Thread writer;

    /** A unit of work run inside a write transaction. */
    public interface Transaction {
        void execute(Realm realm);

        /** Called after an asynchronous transaction has been committed. */
        interface OnSuccess {
            void onSuccess();
        }
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * Here every thread shares one instance, unlike Realm, whose instances are confined to the
     * thread that opened them.
     */
    public static synchronized Realm getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new Realm();
        }
        return defaultInstance;
    }

    public String getPath() {
        // A fixed relative name, unlike Realm, which returns the file's full path.
        return "default.realm";
    }

    /** This store stays open for the life of the process. */
    public boolean isClosed() {
        return false;
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Runs the transaction; if it throws, the tables are restored and the error rethrown. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        Map<Class<?>, List<Object>> backup;
        synchronized (this) {
            if (writer == Thread.currentThread()) {
                throw new IllegalStateException("The Realm is already in a write transaction.");
            }
            // Writes from other threads wait for the running transaction, as Realm's write lock does.
            while (writer != null) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException(e);
                }
            }
            writer = Thread.currentThread();
            backup = new HashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                backup.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            synchronized (this) {
                tables.clear();
                tables.putAll(backup);
                version++;
                writer = null;
                notifyAll();
            }
            throw e;
        }
        synchronized (this) {
            version++;
            writer = null;
            notifyAll();
        }
        notifyListeners();
    }

    /**
     * Runs the transaction after the calling code, on the calling thread's looper (at once where
     * that thread has none), and then the success callback, so the caller reads the old values
     * until its looper has run the write, as with Realm.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        Runnable write = () -> {
            executeTransaction(transaction);
            if (onSuccess != null) {
                onSuccess.onSuccess();
            }
        };
        Looper looper = Looper.myLooper();
        if (looper != null) {
            new Handler(looper).post(write);
        } else {
            write.run();
        }
    }

    /**
     * No write transaction is required here; Realm throws IllegalStateException when insert runs
     * outside one.
     */
    public void insert(Iterable<?> objects) {
        synchronized (this) {
            for (Object o : objects) {
                table(o.getClass()).add(o);
            }
            version++;
        }
    }

    /** Like insert, but an object whose @PrimaryKey matches a stored one replaces it. */
    public void insertOrUpdate(Iterable<?> objects) {
        synchronized (this) {
            for (Object o : objects) {
                List<Object> table = table(o.getClass());
                Field key = primaryKey(o.getClass());
                int found = -1;
                if (key != null) {
                    Object value = RealmQuery.read(o, key);
                    for (int i = 0; i < table.size() && value != null; i++) {
                        if (value.equals(RealmQuery.read(table.get(i), key))) {
                            found = i;
                            break;
                        }
                    }
                }
                if (found >= 0) {
                    table.set(found, o);
                } else {
                    table.add(o);
                }
            }
            version++;
        }
    }

    synchronized List<Object> table(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    synchronized List<Object> snapshot(Class<?> clazz) {
        return new ArrayList<>(table(clazz));
    }

    synchronized void delete(Class<?> clazz, Collection<?> objects) {
        List<Object> table = table(clazz);
        for (Object o : objects) {
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == o) {
                    table.remove(i);
                    break;
                }
            }
        }
        version++;
    }

    synchronized long version() {
        return version;
    }

    synchronized void addListener(RealmResults<?> results, RealmChangeListener<?> listener) {
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("Listeners cannot be used on current thread.");
        }
        listeners.add(new Object[] {results, listener, Looper.myLooper()});
    }

    synchronized void removeListener(RealmResults<?> results, RealmChangeListener<?> listener) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            Object[] entry = listeners.get(i);
            if (entry[0] == results && entry[1] == listener) {
                listeners.remove(i);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void notifyListeners() {
        List<Object[]> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (Object[] entry : copy) {
            RealmResults results = (RealmResults) entry[0];
            RealmChangeListener listener = (RealmChangeListener) entry[1];
            Looper looper = (Looper) entry[2];
            if (looper == Looper.myLooper()) {
                listener.onChange(results);
            } else {
                new Handler(looper).post(() -> listener.onChange(results));
            }
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                for (java.lang.annotation.Annotation a : f.getAnnotations()) {
                    if (a.annotationType().getSimpleName().equals("PrimaryKey")) {
                        f.setAccessible(true);
                        return f;
                    }
                }
            }
        }
        return null;
    }
}
