/*
 * Binds a ShimmerFrameLayout root that holds a ShapeableImageView to ShapeBaseBinding. The public
 * constructor has mapBindings fill a two-slot array, with the root at slot 0 and the shimmerImage
 * id at slot 1. The private constructor casts those slots, tags the root and marks the binding
 * dirty. After that, executeBindings() just clears mDirtyFlags, hasPendingBindings() reports
 * whether it is still set, and nothing writes to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import app.core.LayoutIds;

public class ShimmerImageItemBinding extends ShapeBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 matches the bindings[1] cast in the private constructor.
        sViewsWithIds.put(LayoutIds.shimmerImage, 1);
    }
    // views
    @NonNull
    private final ShimmerFrameLayout shimmer;

    /**
     * All bits are set at creation; any nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;
    public ShimmerImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root plus one id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ShimmerImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            );
        // The root is kept here as shimmer, separate from the image view that the base class
        // holds.
        this.shimmer = (ShimmerFrameLayout) bindings[0];
        this.shimmer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty (flags 1) before it is returned, so hasPendingBindings() is true until executeBindings() runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; the flags simply drop to zero.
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
        // The flag is written under the binding's lock. requestRebind() is then called outside it.
        synchronized(this) {
            mDirtyFlags = 1L;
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
