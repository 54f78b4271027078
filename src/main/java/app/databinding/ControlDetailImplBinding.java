/*
 * Builds the control detail binding from an inflated view. mapBindings walks the tree into a
 * six-slot array: sViewsWithIds places the five views that have IDs in slots 1 to 5, and the root
 * goes in slot 0. The private constructor then casts each slot into its matching field. Rebind
 * state is one dirty flag: invalidateAll sets it and schedules a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is set. No variables or observed fields are bound,
 * so a rebind only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.core.LayoutIds;

public class ControlDetailImplBinding extends ControlDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending from the moment it is
     * created; the constructor's invalidateAll then sets it to 1.
     */
    private long dirtyFlags = -1L;

    public ControlDetailImplBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(LayoutIds.controlDetailLeftIcon, 1);
        sViewsWithIds.put(LayoutIds.controlDetailTitle, 2);
        sViewsWithIds.put(LayoutIds.controlDetailSubtitle, 3);
        sViewsWithIds.put(LayoutIds.controlDetailAnimation, 4);
        sViewsWithIds.put(LayoutIds.controlDetailRightIcon, 5);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private ControlDetailImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] object) {
        // Slots follow sViewsWithIds. For example, controlDetailAnimation was put at 4, so
        // object[4] becomes lottieView, and object[0], the root, becomes rootLayout.
        super(bindingComponent, view, 0, (LottieAnimationView) object[4], (AppCompatTextView) object[2], (AppCompatImageView) object[1], (AppCompatImageView) object[5], (AppCompatTextView) object[3], (ConstraintLayout) object[0]);
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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
