/*
 * Holds the settings screen's views, including the top bar as its own nested binding, as public
 * final fields. A subclass that maps the layout fills them once, in constructor order, and callers
 * read them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the settings screen (layout fragment_setting), named as SettingFragment reads them.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
    /**
     * This is a nested binding, not a view. Its root is the included top bar, and the subclass has
     * to keep it rebinding together with this one.
     */
    @NonNull
    public final TabBarBinding toolbar;
    @NonNull
    public final LinearLayout btnDownload;
    @NonNull
    public final LinearLayout btnFavorite;
    @NonNull
    public final LinearLayout btnPolicy;
    @NonNull
    public final LinearLayout btnSupport;
    @NonNull
    public final AppCompatTextView tvEmail;
    @NonNull
    public final SwitchCompat switchToggle;

    /**
     * Each argument is stored by position, so a subclass's casts have to follow this parameter
     * order.
     */
    protected FragmentSettingBinding(Object bindingComponent, View root, int localFieldCount,
            TabBarBinding toolbar, LinearLayout btnDownload, LinearLayout btnFavorite,
            LinearLayout btnPolicy, LinearLayout btnSupport, AppCompatTextView tvEmail,
            SwitchCompat switchToggle) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.btnDownload = btnDownload;
        this.btnFavorite = btnFavorite;
        this.btnPolicy = btnPolicy;
        this.btnSupport = btnSupport;
        this.tvEmail = tvEmail;
        this.switchToggle = switchToggle;
    }
}
