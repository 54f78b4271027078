/*
 * Declares the back icon and title of a top bar, filled by LayoutTopBarBinding and held as a
 * nested binding by screens that include that bar.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class TabBarBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView btnBack;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Stores both views as passed after forwarding the first three arguments.
     */
    protected TabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView btnBack, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
    }
}
