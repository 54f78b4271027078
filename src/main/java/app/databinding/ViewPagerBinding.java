/*
 * Gives typed access to a layout's single ViewPager2, stored once by the constructor so callers
 * can reach it directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewPagerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ViewPager2 viewPager;

    protected ViewPagerBinding(Object bindingComponent, View view, int localFieldCount, ViewPager2 viewPager) {
        super(bindingComponent, view, localFieldCount);
        this.viewPager = viewPager;
    }
}
