/*
 * Concrete MainScreenBinding for a LinearLayout-rooted screen that embeds three included layouts
 * and a shimmer control. mapBindings fills thirteen slots: tagged views at 1 and 2, the control
 * root at 3, the include bindings at 4 to 6 and the views with ids at 7 to 12. The private
 * constructor casts the slots, wraps slot 3, registers the includes as contained and then
 * invalidates everything. A pass clears this binding's flag and then runs each include's pending
 * work. hasPendingBindings() reports true if this binding or any include is still dirty.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltania.parallax.freewallpaper.service.parallax.render.GlPreviewParallax;

import app.core.LayoutIds;
import app.core.MiscIds;

public class MainScreenImplBinding extends MainScreenBinding {

    /**
     * Thirteen entries, matching the slot count given to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        new androidx.databinding.ViewDataBinding.IncludedLayouts(13);

    static {
        // layouts included inside the view at index 1, bound at indices 4 to 6
        sIncludes.setIncludes(1,
            new String[] {"layout_home_screen", "layout_block_screen_other", "layout_control_detail"},
            new int[] {4, 5, 6},
            new int[] {MiscIds.layout_home_screen, MiscIds.layout_block_screen_other, MiscIds.layout_control_detail});
    }

    /**
     * Covers slots 3 and 7 to 12. Slots 1 and 2 are absent because mapBindings places them from
     * binding tags in the layout, and slots 4 to 6 come from the includes.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sSV = new SparseIntArray();
        sSV.put(LayoutIds.controlInclude, 3);
        sSV.put(LayoutIds.parallaxPreview, 7);
        sSV.put(LayoutIds.previewIcon, 8);
        sSV.put(LayoutIds.mainStatusText, 9);
        sSV.put(LayoutIds.enableSwitch, 10);
        sSV.put(LayoutIds.divider, 11);
        sSV.put(LayoutIds.overlayLayout, 12);
        sViewsWithIds = sSV;
    }

    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set; invalidateAll() in the constructor replaces it with 8.
     */
    private long mDirtyFlags = -1L;

    public MainScreenImplBinding(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Example layout of the 13-slot array: 0 root, 1 contentLayout, 2 previewFrame, 3 control
        // root view, 4 to 6 the home, block and control-detail include bindings, 7 to 12
        // parallaxPreview through overlayLayout.
        this(bindingComponent,
            root,
            androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The own flag is cleared first. Each include then runs its pending work through
            // executeBindingsOn, in home, block, control-detail order.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(homeScreenInclude);
        androidx.databinding.ViewDataBinding.executeBindingsOn(blockScreenInclude);
        androidx.databinding.ViewDataBinding.executeBindingsOn(controlDetailInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding first and then each include outside the lock. For example, flags
            // at 0 with only controlDetailInclude dirty still returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (homeScreenInclude.hasPendingBindings()) {
            return true;
        }
        if (blockScreenInclude.hasPendingBindings()) {
            return true;
        }
        if (controlDetailInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 instead of 1; any nonzero value makes hasPendingBindings() return true.
            mDirtyFlags = 8;
        }
        // All three included bindings are marked as well before requestRebind() runs.
        homeScreenInclude.invalidateAll();
        blockScreenInclude.invalidateAll();
        controlDetailInclude.invalidateAll();
        requestRebind();
    }

    private MainScreenImplBinding(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {
        // Passes 3 as the local field count. If slot 3 is empty, controlBinding becomes null
        // instead of a bound ShimmerFrameBinding. Each other cast throws ClassCastException if the
        // view at that slot has a different type.
        super(bindingComponent, root, 3
            , (View) bindings[11]
            , (Switch) bindings[10]
            , (RelativeLayout) bindings[12]
            , (FrameLayout) bindings[2]
            , (AppCompatImageView) bindings[8]
            , (ConstraintTextPairBindingBase) bindings[5]
            , (ControlDetailBinding) bindings[6]
            , (PreviewPanelBinding) bindings[4]
            , (ConstraintLayout) bindings[1]
            , bindings[3] != null ? ShimmerFrameBinding.bind((View) bindings[3]) : null
            , (AppCompatTextView) bindings[9]
            , (GlPreviewParallax) bindings[7]
        );
        // previewFrame (slot 2) and contentLayout (slot 1) came from binding tags, so those tags
        // are cleared once the views are held.
        this.previewFrame.setTag(null);
        // The includes are registered as contained before invalidateAll(), which marks all three of them.
        setContainedBinding(blockScreenInclude);
        setContainedBinding(controlDetailInclude);
        setContainedBinding(homeScreenInclude);
        this.contentLayout.setTag(null);
        // rootLayout can only be assigned after super() returns. invalidateAll() comes last, once
        // the includes, tags and root are all in place.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, stores nothing and returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is handled, so every change is reported as unhandled.
        return false;
    }
}
