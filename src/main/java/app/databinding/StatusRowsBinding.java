/*
 * Abstract data-binding base exposing an icon and four text views of a status row as public final
 * fields. ProfileStatusBinding finds these views and passes them to the protected constructor,
 * which stores them after forwarding the first three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class StatusRowsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView statusView;
    @NonNull
    public final AppCompatTextView timeView;

    /**
     * The order is title, subtitle, icon, time, status, which differs from the field declarations,
     * so subclasses must pass arguments in this order.
     */
    protected StatusRowsBinding(Object clientHandler, View root, int localFieldCount, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatImageView iconView, AppCompatTextView timeView, AppCompatTextView statusView) {
        super(clientHandler, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.timeView = timeView;
        this.statusView = statusView;
    }

}
