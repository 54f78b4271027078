/*
 * Binds a layout whose root is a LinearLayout holding a single FragmentContainerView, and tracks
 * only whether a rebind is pending. The public constructor has mapBindings walk the view tree into
 * a two-slot array. The private constructor unpacks that array, hands the container to the parent
 * class and marks everything dirty. executeBindings, hasPendingBindings and invalidateAll share
 * the mDirtyFlags field under the instance lock. No variables or observable fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import app.core.LayoutIds;

public class FragmentHostBinding extends FragmentContainerBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;

    /**
     * Maps a view id to its slot in the bindings array: fragmentContainer goes to slot 1, and slot
     * 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sSV = new SparseIntArray();
        sSV.put(LayoutIds.fragmentContainer, 1);
        sViewsWithIds = sSV;
    }

    private final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so the binding already counts as pending before the constructor's
     * invalidateAll() narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentHostBinding(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent,
            root,
            androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentHostBinding(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {
        // Slot 1 must really be a FragmentContainerView; a view of another type at that id throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root; setRootTag then stores this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running the bindings only clears the flag, and
            // hasPendingBindings() returns false until invalidateAll() sets it again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Value 1 marks pending before requestRebind() is called.
        synchronized (this) {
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
        // The local field count is 0, so there is no observable field whose change could be
        // reported.
        return false;
    }
}
