/*
 * Concrete binding for the main screen layout. It maps nineteen slots of the view tree and passes
 * seventeen typed views to MainScreenBaseBinding. It keeps the root frame and an included app bar
 * binding as private fields. As in the other bindings here, the constructor's invalidateAll()
 * requests a rebind, and executeBindings() only clears the dirty flags, because there are no
 * variables or observable fields.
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
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.veltania.parallax.freewallpaper.view.MyViewPager;

import app.core.LayoutIds;

public class MainScreenBinding2 extends MainScreenBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root FrameLayout from slot 0; it is held here because it is not part of the superclass
     * arguments.
     */
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Binding for the included app bar found in slot 2; it is null when that slot is empty.
     */
    @Nullable
    private final AppBarBinding mboundView2;
    /**
     * All bits set at first; the constructor sets it to 0x1, and executeBindings() sets it to 0.
     */
    private long mDirtyFlags = -1L;

    // Maps view ids to their slot in the bindings array.
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(LayoutIds.viewPager, 3);
        sViewsWithIds.put(LayoutIds.contentFrame, 4);
        sViewsWithIds.put(LayoutIds.fragmentContainer, 5);
        sViewsWithIds.put(LayoutIds.tabLayout, 6);
        sViewsWithIds.put(LayoutIds.toolbarIcon, 7);
        sViewsWithIds.put(LayoutIds.toolbarLayout, 8);
        sViewsWithIds.put(LayoutIds.headerImage, 9);
        sViewsWithIds.put(LayoutIds.mainAnimation, 10);
        sViewsWithIds.put(LayoutIds.mainTitle, 11);
        sViewsWithIds.put(LayoutIds.mainContentLayout, 12);
        sViewsWithIds.put(LayoutIds.firstShimmer, 13);
        sViewsWithIds.put(LayoutIds.fourthShimmer, 14);
        sViewsWithIds.put(LayoutIds.thirdShimmer, 15);
        sViewsWithIds.put(LayoutIds.secondShimmer, 16);
        sViewsWithIds.put(LayoutIds.sixthShimmer, 17);
        sViewsWithIds.put(LayoutIds.fifthShimmer, 18);
    }

    public MainScreenBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: ids fill slots 3 to 18, while slots 0, 1 and 2 are not in the id map and
        // are found by binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private MainScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes in second. The six shimmer arguments take slots 13, 16, 15, 14, 18 and 17 in
        // that order, because the superclass parameter order differs from the id map order.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[11]
                , (FrameLayout) bindings[1]
                , (ConstraintLayout) bindings[12]
                , (FragmentContainerView) bindings[5]
                , (AppCompatImageView) bindings[9]
                , (FrameLayout) bindings[4]
                , (ConstraintLayout) bindings[8]
                , (AppCompatImageView) bindings[7]
                , (MyViewPager) bindings[3]
                , (ShimmerFrameLayout) bindings[13]
                , (ShimmerFrameLayout) bindings[16]
                , (ShimmerFrameLayout) bindings[15]
                , (ShimmerFrameLayout) bindings[14]
                , (ShimmerFrameLayout) bindings[18]
                , (ShimmerFrameLayout) bindings[17]
                , (com.google.android.material.tabs.TabLayout) bindings[6]
                , (LottieAnimationView) bindings[10]
        );
        // Clears the binding tag on frameShimmer, a field assigned by the superclass constructor
        // just above.
        this.frameShimmer.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        Object containedBinding1 = (Object) bindings[2];
        // Wraps the included app bar's root with AppBarBinding.bind, or stores null when slot 2
        // holds nothing.
        this.mboundView2 = (containedBinding1 != null) ? AppBarBinding.bind((View) containedBinding1) : null;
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
            // Sets exactly bit 0, dropping any other bits, before requestRebind() runs outside the lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so changes are declined.
        return false;
    }
}
