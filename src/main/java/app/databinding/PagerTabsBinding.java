/*
 * Abstract holder for a pager screen's frame container, ViewPager2, TabLayout and nested
 * TabBarBinding, all set once by a subclass constructor. The nested binding is stored as a binding
 * object rather than a view, so a subclass must run and invalidate it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class PagerTabsBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TabBarBinding tabBarBinding;

    /**
     * Subclasses pass these arguments by position, so the parameter order must match their casts.
     */
    protected PagerTabsBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameContainer, ViewPager2 pager, TabLayout tabLayout, TabBarBinding tabBarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.tabBarBinding = tabBarBinding;
    }
}
