/*
 * Concrete ItemDetailBinding for a layout rooted in a ConstraintLayout. The public constructor has
 * mapBindings collect five slots: the root at 0 and the four views with ids at 1 to 4. The private
 * constructor casts those slots into the parent's fields, following the parent's parameter order,
 * which differs from slot order. One dirty-flag field, guarded by the instance lock, records
 * whether a rebind is pending. No variables or observable fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.LayoutIds;

public class ItemDetailConstraintBinding extends ItemDetailBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;

    /**
     * Slot numbers are statusText 1, detailContainer 2, valueText 3 and labelText 4, so the
     * constructor reads them back in reverse order.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sSV = new SparseIntArray();
        sSV.put(LayoutIds.statusText, 1);
        sSV.put(LayoutIds.detailContainer, 2);
        sSV.put(LayoutIds.valueText, 3);
        sSV.put(LayoutIds.labelText, 4);
        sViewsWithIds = sSV;
    }

    private final ConstraintLayout rootLayout;
    /**
     * Every bit set at first; the constructor's invalidateAll() call replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public ItemDetailConstraintBinding(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent,
            root,
            androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemDetailConstraintBinding(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {
        // The parent takes label, value, container and status in that order, so the slots are read
        // as 4, 3, 2, 1. Swapping two entries would put the wrong view in a field, or throw
        // ClassCastException when the LinearLayout slot is cast to a text view.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's mapping tag is cleared and this binding is attached to the root before
        // invalidateAll() schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The lock makes the 64-bit write atomic for readers in hasPendingBindings().
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means pending. It is 1 after construction or invalidateAll(), and 0
            // after executeBindings().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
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
        // With no local fields registered, every change is reported as unhandled.
        return false;
    }
}
