/*
 * Concrete binding for a profile header layout. It maps six slots, passes five id-mapped views to
 * LinearTextBaseBinding, and keeps the root ConstraintLayout privately. Its flag cycle has no data
 * to bind: the constructor requests a rebind, and executeBindings() only clears the flags. Until
 * that pass runs, hasPendingBindings() reports true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.LayoutIds;

public class ProfileHeaderBinding2 extends LinearTextBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; invalidateAll() in the constructor then sets it to exactly 0x1.
     */
    private long mDirtyFlags = -1L;

    // Maps view ids to their slot in the bindings array.
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(LayoutIds.headerTitle, 1);
        sViewsWithIds.put(LayoutIds.headerSubtitle, 2);
        sViewsWithIds.put(LayoutIds.infoLayout, 3);
        sViewsWithIds.put(LayoutIds.infoLabel, 4);
        sViewsWithIds.put(LayoutIds.infoValue, 5);
    }

    public ProfileHeaderBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: ids fill slots 1 to 5, and slot 0, the root, is found by its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProfileHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments take slots 5, 4, 3, 1 and 2 in that order, because the superclass
        // parameter order differs from the id map order.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (LinearLayout) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Has no expressions to evaluate, so the pass only marks the binding as clean.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that the writers use, so a concurrent invalidateAll() or
            // executeBindings() is seen consistently.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the whole value with bit 0. requestRebind() is called after the lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero observable fields, so no change is handled.
        return false;
    }
}
