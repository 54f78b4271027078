/*
 * Declares the abstract binding for the main screen layout. It exposes plain views, a custom
 * GlPreviewParallax view and four nested bindings: three included layouts and one shimmer control.
 * The nested bindings keep their own pending state, which the concrete subclass runs and queries
 * together with its own. All fields are final and are set once through the protected constructor
 * from the subclass's mapped slot array.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltania.parallax.freewallpaper.service.parallax.render.GlPreviewParallax;

public abstract class MainScreenBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final Switch enableSwitch;

    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    public final FrameLayout previewFrame;

    @NonNull
    public final AppCompatImageView previewIcon;

    /**
     * Filled from the included block-screen layout; the concrete subclass registers it as a
     * contained binding.
     */
    @NonNull
    public final ConstraintTextPairBindingBase blockScreenInclude;

    /**
     * Filled from the included control-detail layout; the concrete subclass runs and checks it
     * along with the other two includes.
     */
    @NonNull
    public final ControlDetailBinding controlDetailInclude;

    /**
     * Filled from the included home-screen layout, the first of the three includes the concrete
     * subclass executes.
     */
    @NonNull
    public final PreviewPanelBinding homeScreenInclude;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The concrete subclass creates this with ShimmerFrameBinding.bind from slot 3, or passes null
     * when that slot is empty.
     */
    @NonNull
    public final ShimmerFrameBinding controlBinding;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final GlPreviewParallax parallaxPreview;

    /**
     * Forwards the component, root and local field count, then stores the twelve references in
     * declaration order without checking them.
     */
    protected MainScreenBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        View divider,
        Switch enableSwitch,
        RelativeLayout overlayLayout,
        FrameLayout previewFrame,
        AppCompatImageView previewIcon,
        ConstraintTextPairBindingBase blockScreenInclude,
        ControlDetailBinding controlDetailInclude,
        PreviewPanelBinding homeScreenInclude,
        ConstraintLayout contentLayout,
        ShimmerFrameBinding controlBinding,
        AppCompatTextView statusText,
        GlPreviewParallax parallaxPreview) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.enableSwitch = enableSwitch;
        this.overlayLayout = overlayLayout;
        this.previewFrame = previewFrame;
        this.previewIcon = previewIcon;
        this.blockScreenInclude = blockScreenInclude;
        this.controlDetailInclude = controlDetailInclude;
        this.homeScreenInclude = homeScreenInclude;
        this.contentLayout = contentLayout;
        this.controlBinding = controlBinding;
        this.statusText = statusText;
        this.parallaxPreview = parallaxPreview;
    }

}
