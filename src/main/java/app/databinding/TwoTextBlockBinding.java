/*
 * Binds a two-text block as a ConstraintTextPairBindingBase, the type FragmentHomeBinding uses for
 * blockScreenOther. mapBindings fills a three-slot array, with the root ConstraintLayout in slot 0
 * and the two texts in slots 1 and 2. The private constructor passes these to the base class. One
 * dirty flag, set by invalidateAll and cleared by executeBindings, is the only rebind state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.LayoutIds;

public class TwoTextBlockBinding extends ConstraintTextPairBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    
    public TwoTextBlockBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(LayoutIds.blockOtherSecondText, 1);
        sViewsWithIds.put(LayoutIds.blockOtherFirstText, 2);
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

    private TwoTextBlockBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] object) {
        // Arguments follow the base constructor's order: the root from slot 0, then the
        // blockOtherFirstText view from slot 2, then the blockOtherSecondText view from slot 1.
        // rootLayout, used next, is a base-class field.
        super(bindingComponent, view, 0, (ConstraintLayout) object[0], (TextView) object[2], (TextView) object[1]);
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
