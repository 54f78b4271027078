/*
 * Declares the views of a settings screen: a back icon and title, three sections with two rows, a
 * label and arrow, four dividers, a content frame, a switch, footer text and an included top bar.
 * The constructor forwards the first three arguments to ViewDataBinding and stores each of the
 * seventeen references exactly as passed. A subclass therefore controls which view reaches which
 * field solely by argument order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final LinearLayout sectionOne;
    @NonNull
    public final LinearLayout sectionTwo;
    @NonNull
    public final ConstraintLayout rowOne;
    @NonNull
    public final LinearLayout sectionThree;
    @NonNull
    public final ConstraintLayout rowTwo;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatImageView arrowIcon;
    /**
     * The four dividers are plain View fields, so any view class can fill them.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final View dividerThree;
    @NonNull
    public final View dividerFour;
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * A SwitchCompat, so its checked state is read and set directly through this field.
     */
    @NonNull
    public final SwitchCompat toggle;
    @NonNull
    public final AppCompatTextView footerText;
    /**
     * A binding rather than a view, so it is reached through its own btnBack and tvTitle fields.
     */
    @NonNull
    public final TabBarBinding tabBar;

    /**
     * The parameters follow the field declaration order, which is the order in which a subclass
     * must pass its mapped slots.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backIcon, AppCompatTextView titleText, LinearLayout sectionOne,
            LinearLayout sectionTwo, ConstraintLayout rowOne, LinearLayout sectionThree,
            ConstraintLayout rowTwo, AppCompatTextView labelText, AppCompatImageView arrowIcon,
            View divider, View dividerTwo, View dividerThree, View dividerFour,
            FrameLayout contentFrame, SwitchCompat toggle, AppCompatTextView footerText,
            TabBarBinding tabBar) {
        // Runs before any field assignment, as Java requires; _localFieldCount sizes the observer
        // slots ViewDataBinding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.rowOne = rowOne;
        this.sectionThree = sectionThree;
        this.rowTwo = rowTwo;
        this.labelText = labelText;
        this.arrowIcon = arrowIcon;
        this.divider = divider;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.contentFrame = contentFrame;
        this.toggle = toggle;
        this.footerText = footerText;
        this.tabBar = tabBar;
    }
}
