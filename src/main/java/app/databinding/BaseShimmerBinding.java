/*
 * Abstract data-binding base with no view fields of its own; it only forwards the handler, root
 * view and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseShimmerBinding extends ViewDataBinding {

    protected BaseShimmerBinding(Object clientHandler, View root, int localFieldCount) {
        super(clientHandler, root, localFieldCount);
    }

}
