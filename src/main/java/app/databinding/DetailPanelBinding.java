/*
 * Binds a detail layout to DetailListBinding. The static table maps ten child ids to slots 1 to
 * 10, and mapBindings fills an eleven-slot array. The private constructor casts those slots into
 * the superclass and keeps slot 0, the ConstraintLayout root, in its own field. The dirty flag
 * only records whether a rebind is pending, since no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.core.LayoutIds;

public class DetailPanelBinding extends DetailListBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIndexes;

    /**
     * Slot 0 is stored here, because the superclass call passes only slots 1 to 10.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Nonzero while a rebind is pending; cleared by executeBindings.
     */
    private long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(LayoutIds.layoutUpperQ0, 1);
        viewIndexes.put(LayoutIds.layoutUpperS2, 2);
        viewIndexes.put(LayoutIds.layoutLowerR2, 3);
        viewIndexes.put(LayoutIds.layoutLowerA1, 4);
        viewIndexes.put(LayoutIds.layoutUpperF2, 5);
        viewIndexes.put(LayoutIds.layoutUpperE2, 6);
        viewIndexes.put(LayoutIds.layoutUpperC2, 7);
        viewIndexes.put(LayoutIds.layoutUpperB2, 8);
        viewIndexes.put(LayoutIds.layoutUpperG2, 9);
        viewIndexes.put(LayoutIds.layoutLowerZ0, 10);
    }

    public DetailPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root slot plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIndexes));
    }

    private DetailPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order. The first is slot 10 (layoutLowerZ0) and the
        // last is slot 2 (layoutUpperS2). A view missing from the tree arrives as null.
        super(bindingComponent, root, 0, (LinearLayout) bindings[10], (AppCompatImageView) bindings[1], (LinearLayout) bindings[4], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[9], (AppCompatTextView) bindings[2]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and its value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
