/*
 * Binds the animated list layout. mapBindings fills a five-slot array, with sViewsWithIds putting
 * the list, animation, subtitle and title in slots 1 to 4 and the root ConstraintLayout in slot 0.
 * The private constructor casts each slot into its field. Rebind state is one dirty flag:
 * invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.core.LayoutIds;

public class LottieListImplBinding extends LottieListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public LottieListImplBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(LayoutIds.lottieListItems, 1);
        sViewsWithIds.put(LayoutIds.lottieListAnimation, 2);
        sViewsWithIds.put(LayoutIds.lottieListSubtitle, 3);
        sViewsWithIds.put(LayoutIds.lottieListTitle, 4);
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

    private LottieListImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] object) {
        // object[4] is the title and object[1] the RecyclerView, matching the puts above.
        // Reordering sViewsWithIds means reordering these casts too.
        super(bindingComponent, view, 0, (AppCompatTextView) object[4], (LottieAnimationView) object[2], (AppCompatTextView) object[3], (RecyclerView) object[1]);
        this.rootLayout = (ConstraintLayout) object[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Nothing is stored; every variable id reports success.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observed fields are registered, since localFieldCount is 0, so no field change ever
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
