/*
 * Binds a card header layout to ShapeCardBinding. Six ids map to slots 1 to 6, and mapBindings
 * fills a seven-slot array. The constructor casts each slot into the superclass's seven view
 * fields, with slot 0 as the ConstraintLayout root. A dirty flag records whether a rebind is
 * pending; no data is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.core.LayoutIds;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public class ShapeHeaderBinding extends ShapeCardBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIndexes;

    /**
     * Nonzero while a rebind is pending; executeBindings sets it to 0.
     */
    private long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        // Ids that other bindings also use can map to different slots here; each table governs
        // only its own binding's array.
        viewIndexes.put(LayoutIds.layoutLowerN2, 1);
        viewIndexes.put(LayoutIds.layoutLowerY0, 2);
        viewIndexes.put(LayoutIds.layoutLowerX, 3);
        viewIndexes.put(LayoutIds.layoutLowerB, 4);
        viewIndexes.put(LayoutIds.layoutLowerU, 5);
        viewIndexes.put(LayoutIds.layoutLowerG3, 6);
    }

    public ShapeHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexes));
    }

    private ShapeHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass: lottieView is slot 4 (layoutLowerB), frameContainer is
        // slot 5 (layoutLowerU), overlayFrame is slot 2 (layoutLowerY0), shapeImage is slot 1
        // (layoutLowerN2) and dividerView is slot 6.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[4], (FrameLayout) bindings[5], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[0], (FrameLayout) bindings[2], (ShapeableImageView) bindings[1], (View) bindings[6]);
        this.dirtyFlags = -1;
        // rootLayout is the inherited field filled from slot 0 by the superclass call; its tag is
        // cleared only after that call.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until the first executeBindings.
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
        // Reports every id as set; the value is discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }
}
