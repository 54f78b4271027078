/*
 * Concrete binding for a profile status row. It maps six slots, passes an icon and four text views
 * to StatusRowsBinding, and keeps the root ConstraintLayout privately. The constructor's
 * invalidateAll() sets one dirty bit and requests a rebind. executeBindings() has nothing to bind
 * and resets the flags to zero. Variables and observable fields are not used.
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

public class ProfileStatusBinding extends StatusRowsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1; the constructor sets it to 0x1, and executeBindings() sets it to 0, at which
     * point hasPendingBindings() turns false.
     */
    private long mDirtyFlags = -1L;

    // Maps view ids to their slot in the bindings array.
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(LayoutIds.iconView, 1);
        sViewsWithIds.put(LayoutIds.subtitleView, 2);
        sViewsWithIds.put(LayoutIds.titleView, 3);
        sViewsWithIds.put(LayoutIds.timeView, 4);
        sViewsWithIds.put(LayoutIds.statusView, 5);
    }

    public ProfileStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: ids fill slots 1 to 5, and slot 0 holds the tagged root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProfileStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Matches the StatusRowsBinding parameters: titleView from slot 3, subtitleView from slot
        // 2, iconView from slot 1, timeView from slot 4 and statusView from slot 5.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag once the views are mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets exactly bit 0, then calls requestRebind() after the lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered, so this declines every change.
        return false;
    }
}
