/*
 * Declares the view references of the home screen layout. These cover the player area (frame,
 * PlayerView and player control), a switch, a card, left, middle and right frames, two icons, a
 * title, a divider, an animation view, a RelativeLayout and a ConstraintLayout. Three fields hold
 * bindings of included layouts (homeHeader, blockScreenOther, controlDetail) rather than views.
 * playerControl wraps a single view in ShimmerFrameBinding. All fields are final and set only by
 * the constructor; FragmentHomeImplBinding maps the inflated tree onto them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentHomeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final View dividerView;

    @NonNull
    public final Switch toggleSwitch;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final FrameLayout playerFrame;

    @NonNull
    public final RelativeLayout screenLayout;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout middleFrame;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    /**
     * Typed by its base class, so any binding that extends ConstraintTextPairBindingBase, such as
     * TwoTextBlockBinding, can fill this slot.
     */
    @NonNull
    public final ConstraintTextPairBindingBase blockScreenOther;

    @NonNull
    public final ControlDetailBinding controlDetail;

    @NonNull
    public final PreviewPanelBinding homeHeader;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * Built by ShimmerFrameBinding.bind on a plain view found by ID, not produced through an
     * include like the other child bindings.
     */
    @NonNull
    public final ShimmerFrameBinding playerControl;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    protected FragmentHomeBinding(Object bindingComponent, View view, int localFieldCount, View dividerView, Switch toggleSwitch, CardView cardContainer, FrameLayout playerFrame, RelativeLayout screenLayout, FrameLayout leftFrame, FrameLayout middleFrame, FrameLayout rightFrame, AppCompatImageView leftIcon, AppCompatImageView rightIcon, ConstraintTextPairBindingBase blockScreenOther, ControlDetailBinding controlDetail, PreviewPanelBinding homeHeader, ConstraintLayout rootLayout, PlayerView playerView, LottieAnimationView lottieView, ShimmerFrameBinding playerControl, AppCompatTextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.dividerView = dividerView;
        this.toggleSwitch = toggleSwitch;
        this.cardContainer = cardContainer;
        this.playerFrame = playerFrame;
        this.screenLayout = screenLayout;
        this.leftFrame = leftFrame;
        this.middleFrame = middleFrame;
        this.rightFrame = rightFrame;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.blockScreenOther = blockScreenOther;
        this.controlDetail = controlDetail;
        this.homeHeader = homeHeader;
        this.rootLayout = rootLayout;
        this.playerView = playerView;
        this.lottieView = lottieView;
        this.playerControl = playerControl;
        this.titleText = titleText;
    }
}
