/*
 * Binds a ConstraintLayout holding four AppCompatTextViews to the fields of QuadTextBindingBase.
 * The layout has no variables or expressions, so the binding only tracks a dirty flag. The public
 * constructor has mapBindings fill a five-slot array: slot 0 is the root and slots 1 to 4 come
 * from sViewsWithIds. The private constructor then passes those views up. invalidateAll sets
 * mDirtyFlags and schedules a rebind, executeBindings clears it, and hasPendingBindings reads it,
 * each under the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.LayoutIds;

public class ConstraintQuadTextAltBinding extends QuadTextBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the array that mapBindings returns; four ids plus
     * the root give the size 5 used below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(LayoutIds.fourthText, 1);
        sViewsWithIds.put(LayoutIds.secondText, 2);
        sViewsWithIds.put(LayoutIds.thirdText, 3);
        sViewsWithIds.put(LayoutIds.firstText, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * Starts at -1, with every bit set, so a new binding reports pending bindings until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ConstraintQuadTextAltBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    private ConstraintQuadTextAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base parameter order firstText, thirdText, secondText, fourthText,
        // which the id table places at 4, 3, 2 and 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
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
