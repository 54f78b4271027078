/*
 * Abstract holder for a settings layout, exposed as public final fields assigned once by the
 * protected constructor. It holds four Switch controls, four label TextViews, an icon, a footnote
 * and three LinearLayout sections. The class reads and writes no switch state, so callers work
 * with the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchSettingsBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelNotify;
    @NonNull
    public final TextView labelSound;
    @NonNull
    public final TextView labelVibrate;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final Switch autoSwitch;
    @NonNull
    public final Switch notifySwitch;
    @NonNull
    public final Switch soundSwitch;
    @NonNull
    public final Switch vibrateSwitch;
    @NonNull
    public final TextView footnote;
    @NonNull
    public final TextView labelAuto;
    @NonNull
    public final LinearLayout sectionA;
    @NonNull
    public final LinearLayout sectionB;
    @NonNull
    public final LinearLayout sectionC;
    /**
     * The order is icon, the three sections, the switches in notify, vibrate, sound, auto order,
     * then the labels in that same order and the footnote. Fields are declared in a different
     * order. The four switches share one type and so do the five TextViews, so a subclass that
     * swaps two of them compiles but wires the wrong control.
     */
    protected SwitchSettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon
        , LinearLayout sectionA
        , LinearLayout sectionB
        , LinearLayout sectionC
        , Switch notifySwitch
        , Switch vibrateSwitch
        , Switch soundSwitch
        , Switch autoSwitch
        , TextView labelNotify
        , TextView labelVibrate
        , TextView labelSound
        , TextView labelAuto
        , TextView footnote
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        this.sectionC = sectionC;
        this.notifySwitch = notifySwitch;
        this.vibrateSwitch = vibrateSwitch;
        this.soundSwitch = soundSwitch;
        this.autoSwitch = autoSwitch;
        this.labelNotify = labelNotify;
        this.labelVibrate = labelVibrate;
        this.labelSound = labelSound;
        this.labelAuto = labelAuto;
        this.footnote = footnote;
    }
}
