/*
 * Concrete binding for a FrameLayout-rooted layout with one ViewPager2 found by the viewPager id,
 * passed to its parent class. mapBindings fills two slots: the root at 0 and the pager at 1. A
 * lock-guarded dirty flag is the only state. invalidateAll() sets it and requests a rebind,
 * executeBindings() clears it, and hasPendingBindings() reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import app.core.LayoutIds;

public class PagerFrameBinding extends ViewPagerBinding {
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    
    /**
     * Maps the viewPager id to slot 1; slot 0 is always the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sSV = new SparseIntArray();
        sSV.put(LayoutIds.viewPager, 1);
        sViewsWithIds = sSV;
    }

    private final FrameLayout rootFrame;
    /**
     * Every bit set at first; the constructor's invalidateAll() call then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public PagerFrameBinding(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent,
             root,
             androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PagerFrameBinding(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {
        // Slot 1 is cast to ViewPager2 and must be one, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (ViewPager2) bindings[1]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the root's mapping tag and then tags the root with this binding; the first rebind
        // is requested only after that.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only resets the flag to 0.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, stores nothing and returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no field change is ever handled.
        return false;
    }
}
