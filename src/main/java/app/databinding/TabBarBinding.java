package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Also used as a nested binding type: ContentScrollBinding and FragmentSettingsBinding hold one,
 * and LayoutTopBarBinding extends it.
 */
public abstract class TabBarBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView tabIcon;
    @NonNull
    public final AppCompatTextView tabText;

    protected TabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView tabIcon, AppCompatTextView tabText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabIcon = tabIcon;
        this.tabText = tabText;
    }
}
