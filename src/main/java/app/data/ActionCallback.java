package app.data;

import io.realm.Realm;

/**
 * Success callback of a repository write (Realm.Transaction.OnSuccess).
 */
public interface ActionCallback extends Realm.Transaction.OnSuccess {
    /**
     * Called from onSuccess when the Realm transaction commits without error.
     */
    public abstract void onDone();

    /**
     * Lets implementers supply only onDone; success carries no arguments.
     */
    @Override
    default void onSuccess() {
        onDone();
    }
}
