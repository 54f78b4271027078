/*
 * Binds a twelve-slot view tree to the fields of LottieCardBinding. A static id table tells
 * mapBindings which child view goes into which array slot, and the private constructor casts each
 * slot into the superclass. A dirty flag records whether a rebind is pending. No variables or
 * observable fields are bound, so a rebind only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.core.LayoutIds;

import com.airbnb.lottie.LottieAnimationView;

public class AnimatedCardBinding extends LottieCardBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIndexes;

    /**
     * A nonzero value means a rebind is pending. The constructor sets it to -1, invalidateAll sets
     * it to 1, and executeBindings clears it to 0.
     */
    private long dirtyFlags;

    static {
        // Maps each child view id to its slot in the bindings array. Slot 0 is kept for the root,
        // so the eleven ids fill slots 1 to 11.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(LayoutIds.layoutLowerM2, 1);
        viewIndexes.put(LayoutIds.layoutLowerY0, 2);
        viewIndexes.put(LayoutIds.layoutLowerW1, 3);
        viewIndexes.put(LayoutIds.layoutLowerX, 4);
        viewIndexes.put(LayoutIds.layoutLowerB, 5);
        viewIndexes.put(LayoutIds.layoutUpperM2, 6);
        viewIndexes.put(LayoutIds.layoutUpperO, 7);
        viewIndexes.put(LayoutIds.layoutUpperX2, 8);
        viewIndexes.put(LayoutIds.layoutUpperU, 9);
        viewIndexes.put(LayoutIds.layoutLowerE3, 10);
        viewIndexes.put(LayoutIds.layoutUpperD0, 11);
    }

    public AnimatedCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 sizes the array that mapBindings returns: slot 0 plus the eleven ids in
        // viewIndexes. A view that is not found leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIndexes));
    }

    private AnimatedCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the superclass's argument order, not in slot order. For example, the
        // first argument is slot 5, the view with id layoutLowerB, and the last is slot 10
        // (layoutLowerE3).
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[5], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[9], (ConstraintLayout) bindings[0], (FrameLayout) bindings[2], (AppCompatImageView) bindings[11], (LottieAnimationView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[10]);
        this.dirtyFlags = -1;
        // Clears the root's tag once mapping is done; setRootTag then attaches this binding to the
        // root view so it can be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to views here; running the bindings only resets the pending flag.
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
        // Accepts every variable id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change is ever
        // handled.
        return false;
    }
}
