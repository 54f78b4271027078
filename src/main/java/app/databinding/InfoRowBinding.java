/*
 * Concrete binding for a row rooted in a ConstraintLayout, which exposes a label, caption, image,
 * inner LinearLayout and value through TextImageRowBaseBinding. The constructor has mapBindings
 * scan the root into six slots, passes slots 1 to 5 to the base class and tags the root. After
 * that only mDirtyFlags changes: invalidateAll() raises it, executeBindings() clears it and
 * hasPendingBindings() reads it, each under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.LayoutIds;

public class InfoRowBinding extends TextImageRowBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The private constructor reads these slots back by index, so changing a number here means
        // changing the matching cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(LayoutIds.image, 1);
        sViewsWithIds.put(LayoutIds.value, 2);
        sViewsWithIds.put(LayoutIds.row, 3);
        sViewsWithIds.put(LayoutIds.caption, 4);
        sViewsWithIds.put(LayoutIds.label, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout root;

    /**
     * -1 marks every bit dirty, and hasPendingBindings() only asks whether any bit is set.
     */
    private long mDirtyFlags = -1L;
    public InfoRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at slot 0 plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InfoRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's order (label, caption, image, row, value), which
        // maps to slots 5, 4, 1, 3 and 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Leaves the flags at 1, so the new binding reports pending work until executeBindings() clears it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; nothing is copied to the views.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
