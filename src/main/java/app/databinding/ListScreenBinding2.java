/*
 * Binds a list screen layout to ScreenContentBinding. Eight ids map to slots 2 to 9; slot 1 has no
 * id entry, and slot 0 is the ConstraintLayout root. The constructor casts each slot into the
 * superclass and wraps the toolbar slot in its own binding. It then clears the tags of the two
 * layouts it owns and registers itself on the root. A dirty flag records pending rebinds; nothing
 * else is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.core.LayoutIds;

public class ListScreenBinding2 extends ScreenContentBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIndexes;

    /**
     * Nonzero while a rebind is pending.
     */
    private long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        // Slot 1 has no entry in this table, so mapBindings can fill it only from the view tree
        // itself. That slot and the root are the ones whose tags are cleared below.
        viewIndexes.put(LayoutIds.layoutUpperT1, 2);
        viewIndexes.put(LayoutIds.layoutUpperZ2, 3);
        viewIndexes.put(LayoutIds.layoutLowerM, 4);
        viewIndexes.put(LayoutIds.layoutUpperP2, 5);
        viewIndexes.put(LayoutIds.layoutUpperM0, 6);
        viewIndexes.put(LayoutIds.layoutUpperR2, 7);
        viewIndexes.put(LayoutIds.layoutUpperQ1, 8);
        viewIndexes.put(LayoutIds.layoutLowerR0, 9);
    }

    public ListScreenBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 and 1 plus the eight ids in slots 2 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIndexes));
    }

    private ListScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the included toolbar view and becomes a ShimmerFrameBinding, or null when
        // absent. The other slots are cast in superclass argument order, not slot order.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[4], (RelativeLayout) bindings[9], (FrameLayout) bindings[1], (AppCompatImageView) bindings[6], (ConstraintLayout) bindings[0], (RecyclerView) bindings[8], bindings[2] != null ? ShimmerFrameBinding.bind((View) bindings[2]) : null, (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[3]);
        this.dirtyFlags = -1;
        // frameContainer (slot 1) and rootLayout (slot 0) are assigned by the superclass call, so
        // their tags are cleared only after it returns.
        this.frameContainer.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the screen stays pending until
        // executeBindings runs.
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
        // Returns true for any id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change is reported as unhandled.
        return false;
    }
}
