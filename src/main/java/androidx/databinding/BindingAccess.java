package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Lets the app's DataBinderMapperImpl build bindings from an inflated root: it reaches the
 * protected ViewDataBinding members that generated binding code calls from inside the binding.
 */
public final class BindingAccess {

    /** ViewDataBinding.mapBindings with no binding component. */
    public static Object[] mapBindings(View root, int numBindings, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // null fills the binding-component argument; DataBindingComponent declares no members, so
        // the generated bindings need no component instance.
        return ViewDataBinding.mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    /**
     * setRootTag is protected; this class shares ViewDataBinding's package, so it can make the
     * call for the mapper.
     */
    public static void setRootTag(ViewDataBinding binding, View root) {
        binding.setRootTag(root);
    }

    /** Links an included layout's binding back to the binding that contains it. */
    public static void setContainedBinding(ViewDataBinding included, ViewDataBinding container) {
        // The argument order is reversed in the call: the container receives the included binding.
        container.setContainedBinding(included);
    }
}
