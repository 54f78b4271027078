/*
 * Declares the view references of a settings form. These are title, caption, hint, error and
 * helper texts, five LinearLayoutCompat option rows, five check boxes, a plain AppCompatEditText,
 * a Material TextInputEditText, a TextInputLayout and a LinearLayout form container. Each field is
 * final and assigned once in the constructor from the matching argument. As a result the binding
 * keeps pointing at the views it was built with, and callers reach them without ID lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SettingsFormBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat optionsRowOne;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat optionsRowTwo;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat optionsRowThree;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat optionsRowFour;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat optionsRowFive;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView captionText;

    /**
     * checkBoxOne to checkBoxFive match optionsRowOne to optionsRowFive by name only; nothing here
     * ties a box to a row.
     */
    @NonNull
    public final AppCompatCheckBox checkBoxOne;

    @NonNull
    public final AppCompatCheckBox checkBoxTwo;

    @NonNull
    public final AppCompatCheckBox checkBoxThree;

    @NonNull
    public final AppCompatCheckBox checkBoxFour;

    @NonNull
    public final AppCompatCheckBox checkBoxFive;

    /**
     * A plain AppCompatEditText, separate from inputTextField. Code that reads the form must pick
     * the right one.
     */
    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final TextInputEditText inputTextField;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final LinearLayout formContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView hintText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView errorText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView helperText;

    /**
     * Nineteen views are taken by position in the order of the fields above. Several share a type,
     * so swapping two arguments of the same type still compiles but stores the wrong view.
     */
    protected SettingsFormBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView titleText, LinearLayoutCompat optionsRowOne, LinearLayoutCompat optionsRowTwo, LinearLayoutCompat optionsRowThree, LinearLayoutCompat optionsRowFour, LinearLayoutCompat optionsRowFive, AppCompatTextView captionText, AppCompatCheckBox checkBoxOne, AppCompatCheckBox checkBoxTwo, AppCompatCheckBox checkBoxThree, AppCompatCheckBox checkBoxFour, AppCompatCheckBox checkBoxFive, AppCompatEditText inputField, TextInputEditText inputTextField, TextInputLayout inputLayout, LinearLayout formContainer, AppCompatTextView hintText, AppCompatTextView errorText, AppCompatTextView helperText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.optionsRowOne = optionsRowOne;
        this.optionsRowTwo = optionsRowTwo;
        this.optionsRowThree = optionsRowThree;
        this.optionsRowFour = optionsRowFour;
        this.optionsRowFive = optionsRowFive;
        this.captionText = captionText;
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.checkBoxThree = checkBoxThree;
        this.checkBoxFour = checkBoxFour;
        this.checkBoxFive = checkBoxFive;
        this.inputField = inputField;
        this.inputTextField = inputTextField;
        this.inputLayout = inputLayout;
        this.formContainer = formContainer;
        this.hintText = hintText;
        this.errorText = errorText;
        this.helperText = helperText;
    }
}
