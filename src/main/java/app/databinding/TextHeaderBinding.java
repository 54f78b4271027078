/*
 * Concrete binding for a text header layout. It maps five slots, passes four text views to
 * TextRowsBinding, and keeps the root ConstraintLayout privately. The constructor's
 * invalidateAll() sets one dirty bit and requests a rebind. executeBindings() has nothing to
 * evaluate and clears the flags. Variables and observable fields are not used.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.LayoutIds;

public class TextHeaderBinding extends TextRowsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1; the constructor sets it to 0x1, and the first executeBindings() sets it to 0,
     * so hasPendingBindings() becomes false.
     */
    private long mDirtyFlags = -1L;

    // Maps view ids to their slot in the bindings array.
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(LayoutIds.valueText, 1);
        sViewsWithIds.put(LayoutIds.detailText, 2);
        sViewsWithIds.put(LayoutIds.secondaryText, 3);
        sViewsWithIds.put(LayoutIds.primaryText, 4);
    }

    public TextHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: ids fill slots 1 to 4, and slot 0 holds the tagged root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TextHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Matches the TextRowsBinding parameters: primaryText from slot 4, secondaryText from slot
        // 3, valueText from slot 1 and detailText from slot 2.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag once mapping is done.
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
        // The constructor passes zero observable fields, so changes are declined.
        return false;
    }
}
