/*
 * Gives typed access to a layout's single FragmentContainerView, assigned once in the constructor
 * along with the observed-field count passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;

    protected FragmentContainerBinding(Object bindingComponent, View view, int localFieldCount, FragmentContainerView fragmentContainer) {
        super(bindingComponent, view, localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}
