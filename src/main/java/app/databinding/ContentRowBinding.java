/*
 * Concrete binding for the content layout. It maps the view tree into a seven-slot array and
 * passes the typed views to ContentBinding. It then runs a dirty-flag cycle that has no data to
 * bind: the constructor's invalidateAll() sets one bit and requests a rebind, and
 * executeBindings() only clears it. hasPendingBindings() therefore reports true until that pass
 * runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.core.LayoutIds;

public class ContentRowBinding extends ContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 with all bits set; the constructor narrows it to 0x1 and executeBindings()
     * resets it to 0, so hasPendingBindings() gives true, true, then false across those steps.
     */
    private long mDirtyFlags = -1L;

    // Maps view ids to their slot in the bindings array.
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(LayoutIds.toolbar, 2);
        sViewsWithIds.put(LayoutIds.loadingAnimation, 3);
        sViewsWithIds.put(LayoutIds.buttonRow, 4);
        sViewsWithIds.put(LayoutIds.headerLayout, 5);
        sViewsWithIds.put(LayoutIds.captionView, 6);
    }

    public ContentRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the id map fills slots 2 to 6, while slots 0 and 1 are missing from it and
        // are located through the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ContentRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the included toolbar's root, wrapped by ShimmerFrameBinding.bind; if that
        // slot is empty, null is passed in its place.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (RelativeLayout) bindings[5]
                , (FrameLayout) bindings[1]
                , (LottieAnimationView) bindings[3]
                , (LinearLayout) bindings[4]
                , (bindings[2]) != null ? ShimmerFrameBinding.bind((View) bindings[2]) : null
                , (AppCompatTextView) bindings[6]
        );
        // Clears the binding tags on the two views that mapBindings found by tag (slots 0 and 1).
        this.contentLayout.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets exactly bit 0, then calls requestRebind() outside the lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and returns true without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so every change report is declined.
        return false;
    }
}
