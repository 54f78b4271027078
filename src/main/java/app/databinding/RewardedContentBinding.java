/*
 * Declares two icon-and-text pairs plus an action text for rewarded dialogs, filled by
 * DialogInviteRewardedBinding. The constructor forwards the first three arguments to
 * ViewDataBinding and stores each view as passed, so argument order decides which view lands in
 * which field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class RewardedContentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatTextView leftText;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final AppCompatTextView rightText;
    @NonNull
    public final AppCompatTextView actionText;

    /**
     * The parameters run left icon, left text, right icon, right text, then action.
     */
    protected RewardedContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView leftIcon, AppCompatTextView leftText, AppCompatImageView rightIcon,
            AppCompatTextView rightText, AppCompatTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.leftText = leftText;
        this.rightIcon = rightIcon;
        this.rightText = rightText;
        this.actionText = actionText;
    }
}
