/*
 * Concrete ItemHeaderBinding for a layout rooted in a ConstraintLayout. The public constructor has
 * mapBindings gather six slots: the root at 0 and five views with ids at 1 to 5. The private
 * constructor casts each slot to the type the parent expects. A single lock-guarded dirty flag
 * drives hasPendingBindings(); executeBindings() only clears it, and invalidateAll() sets it and
 * requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.LayoutIds;

public class ItemHeaderConstraintBinding extends ItemHeaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;

    /**
     * Slot numbers are iconEnd 1, iconStart 2, actionContainer 3, subtitleText 4 and titleText 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sSV = new SparseIntArray();
        sSV.put(LayoutIds.iconEnd, 1);
        sSV.put(LayoutIds.iconStart, 2);
        sSV.put(LayoutIds.actionContainer, 3);
        sSV.put(LayoutIds.subtitleText, 4);
        sSV.put(LayoutIds.titleText, 5);
        sViewsWithIds = sSV;
    }

    private final ConstraintLayout rootLayout;
    /**
     * -1 sets every bit until the constructor's invalidateAll() replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public ItemHeaderConstraintBinding(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent,
            root,
            androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemHeaderConstraintBinding(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {
        // The parent's order is iconStart, iconEnd, title, subtitle, actions, so the slots are
        // read as 2, 1, 5, 4, 3. A view of the wrong type at any of those ids throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (LinearLayout) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag from mapping is cleared, setRootTag links the root to this binding, and
        // invalidateAll() comes last so the first rebind is requested on a fully built object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that executeBindings() and invalidateAll() use to
        // write it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Value 1 marks pending; hasPendingBindings() stays true until executeBindings() sets 0.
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
        // No local fields are registered, so this never reports a handled change.
        return false;
    }
}
