/*
 * Binds a FrameLayout root with one mapped child to FramedListBinding. The id table puts
 * layoutUpperT1 in slot 1, mapBindings fills a two-slot array, and the constructor wraps that
 * child in a ShimmerFrameBinding before passing it up. The dirty flag only tracks whether a rebind
 * is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.core.LayoutIds;

public class FrameContainerBinding extends FramedListBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIndexes;

    /**
     * Pending-rebind flag: nonzero until executeBindings resets it.
     */
    private long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(LayoutIds.layoutUpperT1, 1);
    }

    public FrameContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root and slot 1 is the layoutUpperT1 view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIndexes));
    }

    private FrameContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is wrapped by ShimmerFrameBinding only if the view was found. Otherwise null is
        // passed on.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], bindings[1] != null ? ShimmerFrameBinding.bind((View) bindings[1]) : null);
        this.dirtyFlags = -1;
        // rootLayout is not declared here; it is the inherited field set by the superclass call,
        // so its tag can only be cleared after that call returns.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Makes hasPendingBindings true until the first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled, and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field changes are ever reported.
        return false;
    }
}
