/*
 * Binds the four-row text layout. mapBindings fills a five-slot array, with sViewsWithIds placing
 * the four labels in slots 1 to 4 and the root ConstraintLayout in slot 0. The private constructor
 * hands the labels to the base class and keeps the root in a private field. One dirty flag tracks
 * rebinds: invalidateAll sets it and requests a rebind, executeBindings clears it, and nothing
 * else is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.LayoutIds;

public class FourTextRowsImplBinding extends FourTextRowsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public FourTextRowsImplBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run in reverse of the label names: labelFour's ID goes to slot 1 and labelOne's to
        // slot 4. The constructor undoes this by passing object[4] as labelOne.
        sViewsWithIds.put(LayoutIds.fourRowsLabelFour, 1);
        sViewsWithIds.put(LayoutIds.fourRowsLabelThree, 2);
        sViewsWithIds.put(LayoutIds.fourRowsLabelTwo, 3);
        sViewsWithIds.put(LayoutIds.fourRowsLabelOne, 4);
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

    private FourTextRowsImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] object) {
        super(bindingComponent, view, 0, (AppCompatTextView) object[4], (AppCompatTextView) object[3], (AppCompatTextView) object[2], (AppCompatTextView) object[1]);
        this.rootLayout = (ConstraintLayout) object[0];
        // Clears the layout tag that mapBindings used to find the root, leaving that view's tag
        // free. setRootTag then attaches this binding to the inflated view.
        rootLayout.setTag(null);
        setRootTag(view);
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
