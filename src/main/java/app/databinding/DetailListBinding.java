/*
 * Holds ten already-found views of a detail panel as public final fields, so a subclass that maps
 * the layout can hand them over once in a fixed order and callers read them directly. The class is
 * abstract and keeps no dirty flags or variables of its own; scheduling and rebinding stay with
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Ten views of a detail panel, in the order DetailPanelBinding passes them.
 */
public abstract class DetailListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final LinearLayout rowLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Arguments are stored position by position, and several share the TextView type, so a
     * subclass passing two of them swapped still compiles but puts the wrong view behind a field.
     */
    protected DetailListBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout listLayout, AppCompatImageView iconImage, LinearLayout rowLayout,
            TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
            TextView fifthText, TextView sixthText, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.listLayout = listLayout;
        this.iconImage = iconImage;
        this.rowLayout = rowLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.titleText = titleText;
    }
}
