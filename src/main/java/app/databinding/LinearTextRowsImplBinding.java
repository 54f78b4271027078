/*
 * Binds the linear text rows layout. mapBindings fills a six-slot array, with sViewsWithIds
 * putting the four labels and the row container in slots 1 to 5 and the root ConstraintLayout in
 * slot 0. The private constructor hands the labels and container to the base class and keeps the
 * root privately. One dirty flag tracks rebinds: invalidateAll sets it and executeBindings clears
 * it; nothing else is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.LayoutIds;

public class LinearTextRowsImplBinding extends LinearTextRowsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public LinearTextRowsImplBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run in reverse of the label names: labelFour is 1, the container 3 and labelOne 5.
        // So the constructor passes object[5] as labelOne and object[3] as rowContainer.
        sViewsWithIds.put(LayoutIds.linearRowsLabelFour, 1);
        sViewsWithIds.put(LayoutIds.linearRowsLabelThree, 2);
        sViewsWithIds.put(LayoutIds.linearRowsContainer, 3);
        sViewsWithIds.put(LayoutIds.linearRowsLabelTwo, 4);
        sViewsWithIds.put(LayoutIds.linearRowsLabelOne, 5);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private LinearTextRowsImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] object) {
        super(bindingComponent, view, 0, (AppCompatTextView) object[5], (AppCompatTextView) object[4], (LinearLayout) object[3], (AppCompatTextView) object[2], (AppCompatTextView) object[1]);
        this.rootLayout = (ConstraintLayout) object[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Marks the new binding dirty and schedules its first rebind.
        invalidateAll();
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
