/*
 * Binds a banner layout to LottieTextBinding. Three ids map to slots 1 to 3. The constructor
 * passes the animation, the text and a plain view up in reverse slot order and keeps the
 * ConstraintLayout root privately. A dirty flag records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.core.LayoutIds;

import com.airbnb.lottie.LottieAnimationView;

public class LottieBannerBinding extends LottieTextBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIndexes;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Pending flag: -1 at construction, 1 after invalidateAll, 0 after executeBindings.
     */
    private long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(LayoutIds.layoutLowerI3, 1);
        viewIndexes.put(LayoutIds.layoutUpperC0, 2);
        viewIndexes.put(LayoutIds.layoutLowerC, 3);
    }

    public LottieBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexes));
    }

    private LottieBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reverse order: the LottieAnimationView is slot 3 (layoutLowerC), the TextView is slot 2
        // (layoutUpperC0) and the plain View is slot 1 (layoutLowerI3).
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[3], (TextView) bindings[2], (View) bindings[1]);
        this.dirtyFlags = -1;
        // The root goes to a private field, since the superclass call receives only the three
        // child views.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The binding starts out pending until the first executeBindings.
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
        // Any id is accepted and its value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
