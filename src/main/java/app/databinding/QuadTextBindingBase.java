/*
 * Holds four AppCompatTextView references for a binding subclass, assigned once in the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class QuadTextBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView thirdText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView fourthText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondText;

    /**
     * Parameters run first, third, second, fourth, unlike the field order. Since all four share a
     * type, passing them in numeric order would compile but bind secondText and thirdText to each
     * other's views.
     */
    protected QuadTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView firstText
        , androidx.appcompat.widget.AppCompatTextView thirdText
        , androidx.appcompat.widget.AppCompatTextView secondText
        , androidx.appcompat.widget.AppCompatTextView fourthText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.thirdText = thirdText;
        this.secondText = secondText;
        this.fourthText = fourthText;
    }
}
