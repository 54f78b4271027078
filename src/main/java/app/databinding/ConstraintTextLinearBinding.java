/*
 * Binds a ConstraintLayout root with four TextViews and a LinearLayout to the fields of
 * FooterInfoBinding, with nothing to evaluate. mapBindings fills a six-slot array, with the root
 * at slot 0 and the five ids of sViewsWithIds at slots 1 to 5. The private constructor casts and
 * forwards those views. After construction, invalidateAll and executeBindings only toggle
 * mDirtyFlags under the instance lock, and hasPendingBindings reads it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.LayoutIds;

public class ConstraintTextLinearBinding extends FooterInfoBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(LayoutIds.detailText, 1);
        sViewsWithIds.put(LayoutIds.extraText, 2);
        sViewsWithIds.put(LayoutIds.contentLayout, 3);
        sViewsWithIds.put(LayoutIds.subtitleText, 4);
        sViewsWithIds.put(LayoutIds.titleText, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public ConstraintTextLinearBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers the root plus the five mapped ids; adding an id to the table means
        // raising this count.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
    private ConstraintTextLinearBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are passed by id: titleText at slot 5, subtitleText at 4, contentLayout at 3,
        // detailText at 1, and extraText at 2 last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Runs after the fields are set, so the first rebind sees every view; it also replaces the
        // initial -1 with 1.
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
