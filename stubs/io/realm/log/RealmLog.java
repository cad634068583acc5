// Stand-in for Realm's io.realm.log.RealmLog (Realm's Android library can't run on this host):
// warnings go to android.util.Log.
package io.realm.log;

import android.util.Log;

public final class RealmLog {
    private RealmLog() {
    }

    public static void warn(String message, Object... args) {
        Log.w("REALM_JAVA", args.length == 0 ? message : String.format(message, args));
    }
}
