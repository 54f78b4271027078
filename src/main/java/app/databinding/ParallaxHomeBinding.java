/*
 * Concrete binding for the AnimatedCardBaseBinding views. The root ConstraintLayout is itself the
 * content view, and mapBindings places eleven more ids into slots 1 to 11 of a twelve-slot array.
 * There is no separate root field, because content also serves as the root. The rest of the cycle
 * only moves mDirtyFlags: invalidateAll() sets it and requests a rebind, executeBindings() clears
 * it and hasPendingBindings() tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.core.LayoutIds;

public class ParallaxHomeBinding extends AnimatedCardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The private constructor reads each slot back by index, and slot 0 is reserved for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(LayoutIds.check, 1);
        sViewsWithIds.put(LayoutIds.container, 2);
        sViewsWithIds.put(LayoutIds.loader, 3);
        sViewsWithIds.put(LayoutIds.badge, 4);
        sViewsWithIds.put(LayoutIds.animation, 5);
        sViewsWithIds.put(LayoutIds.titleText, 6);
        sViewsWithIds.put(LayoutIds.logo, 7);
        sViewsWithIds.put(LayoutIds.subtitleText, 8);
        sViewsWithIds.put(LayoutIds.avatar, 9);
        sViewsWithIds.put(LayoutIds.captionText, 10);
        sViewsWithIds.put(LayoutIds.thumb, 11);
    }

    /**
     * All bits are set, so hasPendingBindings() reports pending work until executeBindings() clears them.
     */
    private long mDirtyFlags = -1L;
    public ParallaxHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 is the root plus the eleven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ParallaxHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so the slots appear shuffled.
        // The first argument, animation, comes from slot 5, and content comes from slot 0, which
        // is the root itself.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[11]
            , (LottieAnimationView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[10]
            , (FrameLayout) bindings[2]
            );
        // Clears the tag on content, which is the root, before setRootTag records this binding on
        // it.
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; no view values are set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
