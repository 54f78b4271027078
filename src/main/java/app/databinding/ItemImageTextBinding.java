/*
 * Concrete binding for a ConstraintLayout-rooted item with one image and three text views, feeding
 * them to its parent class in that parent's parameter order. The public constructor has
 * mapBindings build five slots: the root at 0 and the views with ids at 1 to 4. A lock-guarded
 * dirty flag is the only state. It is set by invalidateAll(), cleared by executeBindings() and
 * read by hasPendingBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.LayoutIds;

public class ItemImageTextBinding extends ThreeTextIconBinding {
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    
    /**
     * Slot numbers are iconEnd 1, actionContainer 2, subtitleText 3 and titleText 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sSV = new SparseIntArray();
        sSV.put(LayoutIds.iconEnd, 1);
        sSV.put(LayoutIds.actionContainer, 2);
        sSV.put(LayoutIds.subtitleText, 3);
        sSV.put(LayoutIds.titleText, 4);
        sViewsWithIds = sSV;
    }

    private final ConstraintLayout rootLayout;
    /**
     * Every bit is set at first; the constructor's invalidateAll() call narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemImageTextBinding(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent,
             root,
             androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemImageTextBinding(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {
        // Slot 1 is passed as the image, then slots 4, 3 and 2 as the three texts. The view found
        // under the actionContainer id is therefore cast to AppCompatTextView and must be one, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the root's mapping tag, then tags the root with this binding before the first
        // rebind is requested.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The lock makes the 64-bit write atomic for readers in hasPendingBindings().
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after construction the flag is 1 and this returns true; after
            // executeBindings() it is 0 and this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 1 marks pending again; requestRebind() runs after the lock is released.
        synchronized(this) {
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
        // With a local field count of 0, no field change is ever handled.
        return false;
    }
}
