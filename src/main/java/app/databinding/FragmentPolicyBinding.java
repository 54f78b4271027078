package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.core.LayoutIds;
import app.core.MiscIds;

public class FragmentPolicyBinding extends ContentScrollBinding  {

    @Nullable
    private static final androidx.databinding.g_2.i_2 INCLUDES;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The size 5 matches the array size passed to t below. The include entry claims slot 1 for
        // the top bar binding, which is why slot 1 has no id entry and is cast to TabBarBinding.
        INCLUDES = new androidx.databinding.g_2.i_2(5);
        INCLUDES.a(0, new String[]{"layout_top_bar"}, new int[]{1}, new int[]{MiscIds.layoutTopBar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(LayoutIds.policyScrollView, 2);
        VIEWS_WITH_IDS.put(LayoutIds.policyTitleText, 3);
        VIEWS_WITH_IDS.put(LayoutIds.policyContentFrame, 4);
    }
    private long dirtyFlags = -1L;

    // General Methods
    public FragmentPolicyBinding(@Nullable androidx.databinding.e_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.g_2.t(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private FragmentPolicyBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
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
        // The child binding goes to x before y and q run on this binding.
        x(tabBar);
        y(root);
        q();
    }
    @Override
    protected void h() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        androidx.databinding.g_2.j(tabBar);
    }
    @Override
    public void q() {
        synchronized(this) {
            // Uses the value 2 rather than 1, and also calls q on the child, so both are marked
            // pending.
            dirtyFlags = 2;
        }
        tabBar.q();
        w();
    }
    @Override
    public boolean o() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child makes this binding report pending too.
        if (tabBar.o()) {
            return true;
        }
        return false;
    }

}
