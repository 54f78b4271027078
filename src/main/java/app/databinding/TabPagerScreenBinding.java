/*
 * Concrete tab screen binding with a nested top bar. mapBindings uses sIncludes to bind the
 * layout_top_bar include into slot 3 as a binding object, and uses sViewsWithIds to place tabs and
 * pager at slots 4 and 5. The screen's cycle drives the nested one: invalidateAll() also
 * invalidates topBar, and executeBindings() runs topBar's bindings after clearing its own flags.
 * hasPendingBindings() is true if either binding has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.core.LayoutIds;
import app.core.MiscIds;

public class TabPagerScreenBinding extends TabPagerBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 is the slot count. setIncludes on slot 0 registers the include inside the root and
        // puts its binding at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_top_bar"}, new int[] {3}, new int[] {MiscIds.layout_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(LayoutIds.tabs, 4);
        sViewsWithIds.put(LayoutIds.pager, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout root;
    @Nullable
    private final AppBarBinding header;

    private long mDirtyFlags = -1L;
    public TabPagerScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TabPagerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the sibling bindings, this one passes 1 local field up, but onFieldChange below
        // still ignores every change.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[1]
            , (ViewPager2) bindings[5]
            , (TabLayout) bindings[4]
            , (TabBarBinding) bindings[3]
            );
        this.container.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // header is bound only when slot 2 holds a view; otherwise it stays null, which matches
        // its @Nullable annotation.
        this.header = bindings[2] != null ? AppBarBinding.bind((View) bindings[2]) : null;
        // Marks topBar as contained in this binding, so topBar's rebind requests go through this
        // one.
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This runs after this binding's flags are cleared, so topBar's views are refreshed in the
        // same pass.
        ViewDataBinding.executeBindingsOn(topBar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // topBar is checked outside the lock because topBar guards its own state.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses 2 rather than 1. hasPendingBindings() only tests for nonzero.
            mDirtyFlags = 2L;
        }
        // topBar is invalidated before requestRebind(), so both are marked dirty together.
        topBar.invalidateAll();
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
