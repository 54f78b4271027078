/*
 * View binding for the gl_preview layout: a FrameLayout root that holds a GlPreviewParallax found
 * by the parallax id. inflate() inflates the layout without attaching it, adds the root to the
 * parent only when asked, and then hands it to bind(). bind() looks up the child and fails at once
 * if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltania.parallax.freewallpaper.service.parallax.render.GlPreviewParallax;

import app.core.LayoutIds;
import app.core.MiscIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GlPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GlPreviewParallax parallax;

  private GlPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull GlPreviewParallax parallax) {
    this.rootView = rootView;
    this.parallax = parallax;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind()
    // needs that root.
    View root = inflater.inflate(MiscIds.gl_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlPreviewBinding bind(@NonNull View rootView) {
    GlPreviewParallax parallax = (GlPreviewParallax) ViewBindings.findChildViewById(rootView, LayoutIds.parallax);
    // A missing view throws an exception carrying the id's full resource name, so no binding with
    // a null field is ever returned.
    if (parallax == null) {
      String missingId = rootView.getResources().getResourceName(LayoutIds.parallax);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the root itself is a FrameLayout; any other root type throws
    // ClassCastException.
    return new GlPreviewBinding((FrameLayout) rootView, parallax);
  }
}
