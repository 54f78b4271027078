/*
 * Binds the set-success layout to the ListItemBinding fields: two images, two frames and a nested
 * shimmer binding. mapBindings fills six slots: the root in slot 0, one tag-found frame in slot 1
 * and four id-listed views in slots 2 to 5. The private constructor casts them in the parent's
 * order, keeps the root privately and ends by scheduling a rebind. Rebinding only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.LayoutIds;

public class LayoutSetSuccessBinding extends ListItemBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Slot 1 has no id here, so mapBindings finds that frame by its binding tag.
        VIEWS_WITH_IDS.put(LayoutIds.shimmerLayout, 2);
        VIEWS_WITH_IDS.put(LayoutIds.setSuccessSecondImage, 3);
        VIEWS_WITH_IDS.put(LayoutIds.setSuccessFirstImage, 4);
        VIEWS_WITH_IDS.put(LayoutIds.setSuccessFrame, 5);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // General Methods
    public LayoutSetSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    private LayoutSetSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (FrameLayout) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (FrameLayout) bindings[5]
            , bindings[2] != null ? ShimmerFrameBinding.bind((View) bindings[2]) : null
            );
        // Clears the binding tag on the inherited frameOne field, which the parent constructor set
        // just before.
        this.frameOne.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The last step, so requestRebind acts on a fully built binding.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
