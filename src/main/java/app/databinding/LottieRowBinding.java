/*
 * Concrete binding for the Lottie item layout. It maps the view tree into six slots, passes five
 * id-mapped views and the root to LottieItemBinding, and clears the root's binding tag. The
 * constructor's invalidateAll() sets one dirty bit and requests a rebind. executeBindings() has
 * nothing to bind and only resets the flags. Variables and observable fields are not tracked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.core.LayoutIds;

public class LottieRowBinding extends LottieItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 with all bits set; the constructor sets it to 0x1, and the first
     * executeBindings() sets it to 0, after which hasPendingBindings() returns false.
     */
    private long mDirtyFlags = -1L;

    // Maps view ids to their slot in the bindings array.
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(LayoutIds.closeButton, 1);
        sViewsWithIds.put(LayoutIds.imageView, 2);
        sViewsWithIds.put(LayoutIds.animationView, 3);
        sViewsWithIds.put(LayoutIds.container, 4);
        sViewsWithIds.put(LayoutIds.divider, 5);
    }

    public LottieRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: ids fill slots 1 to 5, and slot 0, absent from the id map, is the tagged root
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LottieRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes contentLayout; the other arguments pick slots 3, 4, 2, 1 and 5
        // to match the superclass parameter order.
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[3]
                , (FrameLayout) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[1]
                , (View) bindings[5]
        );
        // Clears the binding tag on the root once mapping is done.
        this.contentLayout.setTag(null);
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
        // Returns true for any variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered, so field changes are not handled.
        return false;
    }
}
