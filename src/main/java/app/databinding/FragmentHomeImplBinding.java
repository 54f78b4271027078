/*
 * Builds the home screen binding around a root LinearLayout. mapBindings fills a 19-slot array,
 * using sIncludes to create three included layouts as child bindings and sViewsWithIds to place
 * the remaining views that have IDs. Rebinding fans out to the children: invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding's flag and then on homeHeader,
 * blockScreenOther and controlDetail in turn. No variables or observed fields are bound, so
 * rebinding only clears flags here and in the children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;

import app.core.LayoutIds;
import app.core.MiscIds;

public class FragmentHomeImplBinding extends FragmentHomeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout parentLayout;

    public FragmentHomeImplBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    static {
        // Includes are keyed by parent slot. Slot 1 (rootLayout) holds layout_home_screen as slot
        // 5 and layout_block_screen_other as slot 6. Slot 2 (middleFrame) holds
        // layout_control_detail as slot 7.
        sIncludes = new IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[]{"layout_home_screen", "layout_block_screen_other"}, new int[]{5, 6}, new int[]{MiscIds.layoutHomeScreen, MiscIds.layoutBlockScreenOther});
        sIncludes.setIncludes(2, new String[]{"layout_control_detail"}, new int[]{7}, new int[]{MiscIds.layoutControlDetail});
        // Slots 0 to 3 are not listed because those views are found by their layout tags, and
        // slots 5 to 7 come from the includes. The IDs below fill slot 4 and slots 8 to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(LayoutIds.homePlayerControl, 4);
        sViewsWithIds.put(LayoutIds.homeCard, 8);
        sViewsWithIds.put(LayoutIds.homeRightIcon, 9);
        sViewsWithIds.put(LayoutIds.homePlayerView, 10);
        sViewsWithIds.put(LayoutIds.homeLeftFrame, 11);
        sViewsWithIds.put(LayoutIds.homePlayerFrame, 12);
        sViewsWithIds.put(LayoutIds.homeLeftIcon, 13);
        sViewsWithIds.put(LayoutIds.homeTitle, 14);
        sViewsWithIds.put(LayoutIds.homeToggle, 15);
        sViewsWithIds.put(LayoutIds.homeAnimation, 16);
        sViewsWithIds.put(LayoutIds.homeDivider, 17);
        sViewsWithIds.put(LayoutIds.homeScreenLayout, 18);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The children keep their own flags, so each included binding runs its pending work here,
        // right after this one's flag is cleared.
        androidx.databinding.ViewDataBinding.executeBindingsOn(homeHeader);
        androidx.databinding.ViewDataBinding.executeBindingsOn(blockScreenOther);
        androidx.databinding.ViewDataBinding.executeBindingsOn(controlDetail);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (homeHeader.hasPendingBindings()) {
            return true;
        }
        if (blockScreenOther.hasPendingBindings()) {
            return true;
        }
        if (controlDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is bit 3, and any nonzero value makes hasPendingBindings true. The children are
            // invalidated before the single requestRebind, and executeBindings then runs them all
            // in one pass.
            dirtyFlags = 8L;
        }
        homeHeader.invalidateAll();
        blockScreenOther.invalidateAll();
        controlDetail.invalidateAll();
        requestRebind();
    }

    private FragmentHomeImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] object) {
        // Slot 4 is bound through ShimmerFrameBinding only if that view was found; otherwise null
        // is passed. Slots 2 and 3 become middleFrame and rightFrame. Slots 5 to 7 already hold
        // bindings, not views.
        super(bindingComponent, view, 3, (View) object[17], (Switch) object[15], (CardView) object[8], (FrameLayout) object[12], (RelativeLayout) object[18], (FrameLayout) object[11], (FrameLayout) object[2], (FrameLayout) object[3], (AppCompatImageView) object[13], (AppCompatImageView) object[9], (ConstraintTextPairBindingBase) object[6], (ControlDetailBinding) object[7], (PreviewPanelBinding) object[5], (ConstraintLayout) object[1], (PlayerView) object[10], (LottieAnimationView) object[16], object[4] != null ? ShimmerFrameBinding.bind((View) object[4]) : null, (AppCompatTextView) object[14]);
        this.middleFrame.setTag(null);
        this.rightFrame.setTag(null);
        // Links each included binding to this one as its container, before invalidateAll below
        // invalidates them.
        setContainedBinding(blockScreenOther);
        setContainedBinding(controlDetail);
        setContainedBinding(homeHeader);
        rootLayout.setTag(null);
        // The root LinearLayout is slot 0 and is kept privately; rootLayout is the
        // ConstraintLayout in slot 1.
        this.parentLayout = (LinearLayout) object[0];
        parentLayout.setTag(null);
        setRootTag(view);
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
