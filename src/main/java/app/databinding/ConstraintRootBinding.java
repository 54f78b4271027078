/*
 * Binds a layout whose only mapped view is its ConstraintLayout root. mapBindings is called with
 * one slot and no id table, the root is held in a private field, and a dirty flag records whether
 * a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ConstraintRootBinding extends BareRootBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIndexes = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Pending-rebind flag: -1 during construction, 1 after invalidateAll, 0 after executeBindings.
     */
    private long dirtyFlags;

    public ConstraintRootBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root. With no includes and no id table, nothing else is looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIndexes));
    }

    private ConstraintRootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Slot 0 is the root. Its tag is cleared after mapping, before setRootTag attaches this
        // binding to the view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Runs after the flag is set outside the lock, so a scheduled executeBindings will see the
        // binding as dirty.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
