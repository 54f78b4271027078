/*
 * Concrete binding for a constraint layout that holds one image and four texts. The public
 * constructor has ViewDataBinding.mapBindings scan the root into a six-slot array, with
 * sViewsWithIds choosing each view's slot, and the private constructor hands those slots to
 * ImageTextBaseBinding. Nothing is bound to the views, so the binding cycle only moves
 * mDirtyFlags: invalidateAll() sets it and requests a rebind, executeBindings() clears it, and
 * hasPendingBindings() reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.LayoutIds;

public class ConstraintTextBinding extends ImageTextBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each slot number here must match the index read in the private constructor. Slot 0
        // belongs to the root, so the table starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(LayoutIds.icon, 1);
        sViewsWithIds.put(LayoutIds.footer, 2);
        sViewsWithIds.put(LayoutIds.subtitle, 3);
        sViewsWithIds.put(LayoutIds.detail, 4);
        sViewsWithIds.put(LayoutIds.title, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout root;

    /**
     * Starts with all bits set; the constructor's invalidateAll() then overwrites it with 1.
     */
    private long mDirtyFlags = -1L;
    public ConstraintTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 is the root plus the five ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ConstraintTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ImageTextBaseBinding's parameter order (icon, title, subtitle, detail,
        // footer), so title comes from slot 5 and footer, registered at slot 2, comes last.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        this.root = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on the root view so
        // DataBindingUtil.getBinding can find it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags under the lock; no view is updated because nothing is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reports every variable id as handled but stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
