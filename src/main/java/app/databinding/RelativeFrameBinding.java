/*
 * Holds references to a FrameLayout, a LinearLayout and three RelativeLayouts for a binding
 * subclass, set once in the constructor and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public abstract class RelativeFrameBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RelativeLayout footerLayout;

    /**
     * Arguments come in the order top, content, frame, bottom, footer. The three RelativeLayout
     * parameters share a type, so a misordered call still compiles but binds the wrong views.
     */
    protected RelativeFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout topLayout
        , LinearLayout contentLayout
        , FrameLayout frameLayout
        , RelativeLayout bottomLayout
        , RelativeLayout footerLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
    }
}
