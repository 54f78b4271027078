/*
 * Binds a ConstraintLayout screen with a RecyclerView, two Lottie animations and title and
 * subtitle AppCompatTextViews to the fields of LottieRecyclerBindingBase. The public constructor
 * has mapBindings fill a six-slot array, with the root at slot 0 and the five ids of sViewsWithIds
 * at 1 to 5. The private constructor forwards the cast views. With no expressions to evaluate, the
 * rest only tracks mDirtyFlags: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LottieRecyclerBinding extends LottieRecyclerBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The layout ids listTitleText and listSubtitleText end up in the base fields titleText and
     * subtitleText, so the field names differ from the ids.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.core.LayoutIds.listView, 1);
        sViewsWithIds.put(app.core.LayoutIds.leftAnimation, 2);
        sViewsWithIds.put(app.core.LayoutIds.listSubtitleText, 3);
        sViewsWithIds.put(app.core.LayoutIds.listTitleText, 4);
        sViewsWithIds.put(app.core.LayoutIds.rightAnimation, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public LottieRecyclerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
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
    private LottieRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the base constructor: title at slot 4, left animation at 2, right
        // animation at 5, list at 1, subtitle at 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Returns false because the binding registers no observable fields, its local field count
     * being 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
