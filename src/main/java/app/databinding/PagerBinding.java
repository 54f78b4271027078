/*
 * Declares the abstract binding for a layout with a single ViewPager2, stored as a final field by
 * the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ViewPager2 pager;

    protected PagerBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        ViewPager2 pager) {
        super(bindingComponent, root, localFieldCount);
        this.pager = pager;
    }

}
