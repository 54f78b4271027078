/*
 * Exposes an icon and three text labels as final public fields, assigned once by the constructor
 * so callers can set the image and texts directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class ThreeTextIconBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelOne;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelTwo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelThree;

    /**
     * The icon comes first. The three labels share a type, so passing them out of order still
     * compiles.
     */
    protected ThreeTextIconBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView iconView, AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = iconView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }
}
