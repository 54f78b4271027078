/*
 * Implements ListScreenBinding for the age edit layout. An id table sends nine views to slots 1 to
 * 9 of the array mapBindings returns, and the ConstraintLayout root takes slot 0. The constructor
 * casts each slot and passes it on in order, wraps slot 9 in a ShimmerFrameBinding, then clears
 * the root's tag and requests a first rebind. There are no variables or observed fields, so a
 * rebind only resets the dirty mark.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.core.LayoutIds;

/**
 * Binds the age edit screen: a constraint root and nine views found by id.
 */
public class RecyclerScreenBinding extends ListScreenBinding {

    @Nullable
    private static final SparseIntArray viewIndexes;

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(LayoutIds.titleText, 1);
        viewIndexes.put(LayoutIds.subtitleText, 2);
        viewIndexes.put(LayoutIds.extraText, 3);
        viewIndexes.put(LayoutIds.imageView, 4);
        viewIndexes.put(LayoutIds.listView, 5);
        viewIndexes.put(LayoutIds.primaryActionText, 6);
        viewIndexes.put(LayoutIds.relativeContainer, 7);
        viewIndexes.put(LayoutIds.frameLayout, 8);
        viewIndexes.put(LayoutIds.shimmerLayout, 9);
    }

    public RecyclerScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIndexes));
    }

    private RecyclerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 is a whole included layout, so it is not cast like the others; it goes to
        // ShimmerFrameBinding.bind, which builds the nested binding from that view.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[4], (RecyclerView) bindings[5],
                (AppCompatTextView) bindings[6], (RelativeLayout) bindings[7], (FrameLayout) bindings[8],
                ShimmerFrameBinding.bind((View) bindings[9]));
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty mark and schedules executeBindings through requestRebind, so
        // hasPendingBindings reports true until that scheduled pass runs.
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
            return this.dirtyFlags != 0;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
