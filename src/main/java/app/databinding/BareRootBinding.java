/*
 * Abstract base that adds nothing to ViewDataBinding; it only forwards the component, the root
 * view and the local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BareRootBinding extends ViewDataBinding {

    protected BareRootBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
