/*
 * Declares the title, container, message and close text of a thank-you dialog, filled by
 * DialogThankYouForFeedbackBinding. The constructor forwards the first three arguments to
 * ViewDataBinding and keeps each view as passed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ThanksDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView messageText;
    /**
     * A plain TextView rather than a button type, so any view extending TextView fits the subclass
     * cast.
     */
    @NonNull
    public final TextView closeText;

    protected ThanksDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText, ConstraintLayout container, TextView messageText,
            TextView closeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.messageText = messageText;
        this.closeText = closeText;
    }
}
