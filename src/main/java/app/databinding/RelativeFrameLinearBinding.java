/*
 * Binds a layout whose root is a LinearLayout to the fields of RelativeFrameBinding, with no
 * variables or expressions. mapBindings fills a five-slot array: slot 0 is the root, and slots 1
 * to 4 are the bottom, footer, top and frame layouts from sViewsWithIds. The private constructor
 * forwards them. invalidateAll then marks the binding dirty and schedules the first rebind, which
 * only clears mDirtyFlags.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.LayoutIds;

public class RelativeFrameLinearBinding extends RelativeFrameBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(LayoutIds.bottomLayout, 1);
        sViewsWithIds.put(LayoutIds.footerLayout, 2);
        sViewsWithIds.put(LayoutIds.topLayout, 3);
        sViewsWithIds.put(LayoutIds.frameLayout, 4);
    }
    /**
     * -1 keeps the binding dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public RelativeFrameLinearBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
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
    private RelativeFrameLinearBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, so contentLayout and the root are the same LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Because contentLayout is the root, clearing its tag removes the root's mapping tag
        // before setRootTag stores this binding there.
        this.contentLayout.setTag(null);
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
