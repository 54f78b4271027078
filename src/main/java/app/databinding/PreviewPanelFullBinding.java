/*
 * Concrete PreviewPanelBinding whose root view is itself the panel field, so no separate root
 * reference is kept. mapBindings fills eight slots: the ConstraintLayout root at 0 and seven views
 * with ids at 1 to 7. The private constructor reorders those slots into the parent's parameter
 * order. A lock-guarded dirty flag tracks whether a rebind is pending; it is set by
 * invalidateAll() and cleared by executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.LayoutIds;

public class PreviewPanelFullBinding extends PreviewPanelBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;

    /**
     * Slot numbers are iconAlt 1, title 2, container 3 and the four main icons 4 to 7, in primary,
     * secondary, tertiary, quaternary order.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sSV = new SparseIntArray();
        sSV.put(LayoutIds.panelIconAlt, 1);
        sSV.put(LayoutIds.panelTitle, 2);
        sSV.put(LayoutIds.panelContainer, 3);
        sSV.put(LayoutIds.panelIcon, 4);
        sSV.put(LayoutIds.panelIconSecondary, 5);
        sSV.put(LayoutIds.panelIconTertiary, 6);
        sSV.put(LayoutIds.panelIconQuaternary, 7);
        sViewsWithIds = sSV;
    }

    /**
     * Every bit set at first; the constructor's invalidateAll() call replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public PreviewPanelFullBinding(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent,
            root,
            androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PreviewPanelFullBinding(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {
        // The parent wants the four icons first (slots 4 to 7), then iconAlt (1), the root as
        // panel (0), the container (3) and the title (2).
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
        );
        // panel is the root, so clearing its tag removes the root's mapping tag before setRootTag
        // stores this binding there.
        this.panel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while the flag is nonzero: 1 from invalidateAll(), and 0 only after
            // executeBindings().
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, stores nothing and returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered, no change is handled.
        return false;
    }
}
