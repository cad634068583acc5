/*
 * Names the service to bind to, either by an action limited to one package or by an explicit
 * component, and builds the matching Intent.
 */
package app.binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The service a BindingConnection binds to: an action within a package, or an explicit component.
 */
public final class ServiceTarget {
    public final String action;
    public final String packageName;
    public final ComponentName componentName;

    public ServiceTarget(String action, String packageName) {
        this.action = action;
        this.packageName = packageName;
        this.componentName = null;
    }

    public ServiceTarget(ComponentName componentName) {
        this.action = null;
        this.packageName = componentName.getPackageName();
        this.componentName = componentName;
    }

    public Intent toIntent(Context context) {
        // An action target takes priority, and setPackage limits matches to that package;
        // otherwise only the component is set on the Intent.
        if (this.action != null) {
            return new Intent(this.action).setPackage(this.packageName);
        }
        return new Intent().setComponent(this.componentName);
    }
}
