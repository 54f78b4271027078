/*
 * Abstract holder for a tab screen, with all fields public final and set once by the protected
 * constructor. It holds a FrameLayout container, a ViewPager2, a TabLayout and a nested
 * TabBarBinding for the top bar.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    /**
     * This field holds a binding, not a view, so a subclass must drive it from its own binding
     * cycle, as TabPagerScreenBinding does through setContainedBinding.
     */
    @NonNull
    public final TabBarBinding topBar;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TabLayout tabs;
    protected TabPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , ViewPager2 pager
        , TabLayout tabs
        , TabBarBinding topBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.pager = pager;
        this.tabs = tabs;
        this.topBar = topBar;
    }
}
