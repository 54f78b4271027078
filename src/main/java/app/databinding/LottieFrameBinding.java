/*
 * Binds a layout with a Lottie animation, a linear and a relative container, a text view and an
 * included panel to the fields of ContentPanelBinding. mapBindings fills a seven-slot array, and
 * slots 2 to 6 come from sViewsWithIds. Slots 0 and 1, the root ConstraintLayout and a
 * FrameLayout, are not in that table and are found by their layout tags. The included panel view
 * gets its own ShimmerFrameBinding. mDirtyFlags is the only state: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LottieFrameBinding extends ContentPanelBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.core.LayoutIds.includedPanel, 2);
        sViewsWithIds.put(app.core.LayoutIds.lottieView, 3);
        sViewsWithIds.put(app.core.LayoutIds.linearContainer, 4);
        sViewsWithIds.put(app.core.LayoutIds.relativeContainer, 5);
        sViewsWithIds.put(app.core.LayoutIds.panelText, 6);
    }
    private long mDirtyFlags = -1L;

    public LottieFrameBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
    private LottieFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A missing included panel yields a null ShimmerFrameBinding instead of a bind call on
        // null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (RelativeLayout) bindings[5]
            , (FrameLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (LinearLayout) bindings[4]
            , bindings[2]!=null?ShimmerFrameBinding.bind((View) bindings[2]):null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Resets the tags on the two layouts held by the superclass fields, once mapping no longer
        // needs them.
        this.contentLayout.setTag(null);
        this.containerLayout.setTag(null);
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
