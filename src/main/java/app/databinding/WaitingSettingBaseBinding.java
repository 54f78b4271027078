/*
 * Declares the circular progress indicator and message text of a waiting dialog, filled by
 * DialogWaitingSettingBinding. The constructor forwards the first three arguments and stores both
 * views as passed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class WaitingSettingBaseBinding extends ViewDataBinding {
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final AppCompatTextView messageText;

    /**
     * The indicator comes before the message, matching slots 1 and 2 in the subclass.
     */
    protected WaitingSettingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircularProgressIndicator progressIndicator, AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressIndicator = progressIndicator;
        this.messageText = messageText;
    }
}
