/*
 * Binds a layout whose ConstraintLayout root holds four text views found by id. The static table
 * maps each id to a slot of the array mapBindings returns: slots 1 to 4 go to the superclass in
 * that order and slot 0 is the root. There are no variables or observed fields, so a rebind only
 * clears the dirty mark set when the binding is built.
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

/**
 * Binds four text labels under a constraint root, as FourLabelBinding2 does for its layout.
 */
public class FourLabelBinding extends FourTextBinding {

    @Nullable
    private static final SparseIntArray viewIndexes;

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        // Slot 0 is kept for the root, so the ids start at 1. Adding a view needs a new index here
        // and a larger count in the mapBindings call.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(LayoutIds.firstText, 1);
        viewIndexes.put(LayoutIds.secondText, 2);
        viewIndexes.put(LayoutIds.thirdText, 3);
        viewIndexes.put(LayoutIds.fourthText, 4);
    }

    public FourLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private FourLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        // -1 marks every flag before invalidateAll narrows it to the single bit.
        this.dirtyFlags = -1;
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
            return this.dirtyFlags != 0;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
