/*
 * Binds a layout of four text views under a ConstraintLayout to FourTextBinding. Four ids map to
 * slots 1 to 4, and the constructor hands them to the superclass in reverse slot order while
 * keeping the root privately. A dirty flag tracks pending rebinds; there are no variables to
 * apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.core.LayoutIds;

public class FourLabelBinding2 extends FourTextBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIndexes;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Set to -1 and then 1 during construction; executeBindings resets it to 0.
     */
    private long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(LayoutIds.layoutUpperZ2, 1);
        viewIndexes.put(LayoutIds.layoutUpperL2, 2);
        viewIndexes.put(LayoutIds.layoutLowerT, 3);
        viewIndexes.put(LayoutIds.layoutLowerO, 4);
    }

    public FourLabelBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexes));
    }

    private FourLabelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is reversed. firstText gets slot 4 (layoutLowerO) and fourthText gets slot 1
        // (layoutUpperZ2), so changing the table changes which field each view lands in.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1;
        // Slot 0, the root, is kept here because the superclass takes only the four text views.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until the first executeBindings clears the flag.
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
        // Returns true for every id; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
