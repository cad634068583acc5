/*
 * Abstract binding base with no view fields; its constructor only forwards component, root view
 * and field count upward.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentSubtitleTrackBinding extends ViewDataBinding
{
    public FragmentSubtitleTrackBinding(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
