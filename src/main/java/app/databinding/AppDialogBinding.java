/*
 * Declares the views of a dialog with two images, a title, a message, two buttons and a divider,
 * which DialogInviteRateAppBinding fills from its mapped array. The constructor hands the first
 * three arguments to ViewDataBinding and stores each view as given. The subclass's argument order
 * alone decides which view lands in which field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class AppDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageOne;
    @NonNull
    public final AppCompatImageView imageTwo;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final AppCompatTextView positiveButton;
    @NonNull
    public final AppCompatTextView negativeButton;
    /**
     * Typed as a plain View, so the subclass casts its slot only to View and any view class fits.
     */
    @NonNull
    public final View divider;

    protected AppDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imageOne, AppCompatImageView imageTwo, ConstraintLayout container,
            AppCompatTextView titleText, TextView messageText, AppCompatTextView positiveButton,
            AppCompatTextView negativeButton, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.container = container;
        this.titleText = titleText;
        this.messageText = messageText;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.divider = divider;
    }
}
