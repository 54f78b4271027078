package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.core.LayoutIds;
import app.core.MiscIds;

public class FragmentPolicyBinding extends ContentScrollBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The size 5 matches the array size passed to mapBindings below. The include entry claims slot 1 for
        // the top bar binding, which is why slot 1 has no id entry and is cast to TabBarBinding.
        INCLUDES = new IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"layout_top_bar"}, new int[]{1}, new int[]{MiscIds.layoutTopBar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(LayoutIds.policyScrollView, 2);
        VIEWS_WITH_IDS.put(LayoutIds.policyTitleText, 3);
        VIEWS_WITH_IDS.put(LayoutIds.policyContentFrame, 4);
    }
    private long dirtyFlags = -1L;

    // General Methods
    public FragmentPolicyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private FragmentPolicyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 where every other subclass here passes 0; this is the only one that holds a
        // child binding, tabBar.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[4]
            , (NestedScrollView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (TabBarBinding) bindings[1]
            );
        this.rootLayout.setTag(null);
        // The child binding is set as contained before setRootTag and invalidateAll run on this binding.
        setContainedBinding(tabBar);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(tabBar);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses the value 2 rather than 1, and also calls invalidateAll on the child, so both are marked
            // pending.
            dirtyFlags = 2;
        }
        tabBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child makes this binding report pending too.
        if (tabBar.hasPendingBindings()) {
            return true;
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
