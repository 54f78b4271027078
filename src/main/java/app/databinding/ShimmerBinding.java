/*
 * Concrete binding whose layout is a single ShimmerFrameLayout root with no id-mapped children. It
 * passes no views to BaseShimmerBinding and keeps the root privately. The constructor's
 * invalidateAll() requests a rebind, and executeBindings() only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerBinding extends BaseShimmerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ShimmerFrameLayout mboundView0;
    /**
     * Starts at -1; the constructor sets it to 0x1, and executeBindings() sets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // With no id map, mapBindings can fill only slot 0, the tagged root.
        sViewsWithIds = null;
    }

    public ShimmerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, because the root is the only mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Casts the root to ShimmerFrameLayout, so the layout's root must be of that type, then
        // clears its binding tag.
        this.mboundView0 = (ShimmerFrameLayout) bindings[0];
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
            // Sets exactly bit 0, then calls requestRebind() outside the lock.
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
        // Zero observable fields are registered, so no change is handled.
        return false;
    }
}
