/*
 * Binds a tabbed pager screen to PagerTabsBinding and also owns a nested TabBarBinding that comes
 * from an included layout. Static setup records the include in slot 3 and two ids in slots 4 and
 * 5. The constructor casts the slots, wraps slot 2 in an AppBarBinding and registers the nested
 * binding as contained. executeBindings, hasPendingBindings and invalidateAll each handle this
 * binding's own flag and then forward to the nested binding, so rebinding the screen also rebinds
 * the tab bar.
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

import app.core.LayoutIds;
import app.core.MiscIds;

import com.google.android.material.tabs.TabLayout;

public class PagerScreenBinding extends PagerTabsBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIndexes;

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final AppBarBinding appBar;
    private long dirtyFlags;

    static {
        IncludedLayouts layouts = new IncludedLayouts(6);
        includedLayouts = layouts;
        // Under root slot 0, the include named layout_top_bar goes into slot 3 using layout
        // MiscIds.miscLowerF0. That slot holds the include's binding object, not a view, which is
        // why it is cast to TabBarBinding below.
        layouts.setIncludes(0, new String[]{"layout_top_bar"}, new int[]{3}, new int[]{MiscIds.miscLowerF0});
        viewIndexes = new SparseIntArray();
        // These ids fill slots 4 and 5. Slots 1 and 2 have no entry here and are filled only from
        // the view tree.
        viewIndexes.put(LayoutIds.layoutLowerF2, 4);
        viewIndexes.put(LayoutIds.layoutUpperE1, 5);
    }

    public PagerScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, the same as the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIndexes));
    }

    private PagerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the include's binding. invalidateAll, called at the end of this constructor,
        // dereferences it, so the include must be present in the layout.
        super(bindingComponent, root, 1, (FrameLayout) bindings[1], (ViewPager2) bindings[5], (TabLayout) bindings[4], (TabBarBinding) bindings[3]);
        this.dirtyFlags = -1;
        this.frameContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The app bar view in slot 2 is wrapped in its own binding when it is found; otherwise the
        // field stays null.
        this.appBar = bindings[2] != null ? AppBarBinding.bind((View) bindings[2]) : null;
        // Registers the tab bar binding as contained in this binding, so it is handled as a child
        // of this one.
        setContainedBinding(this.tabBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The nested binding runs after this binding's flag is cleared and outside the lock.
        ViewDataBinding.executeBindingsOn(this.tabBarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: the screen counts as pending if either its own flag or the tab
        // bar has work.
        if (this.tabBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind for hasPendingBindings.
            this.dirtyFlags = 2;
        }
        // The tab bar is invalidated first. Then this binding requests its own rebind, and the
        // executeBindings that follows also runs the tab bar's pending work.
        this.tabBarBinding.invalidateAll();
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
