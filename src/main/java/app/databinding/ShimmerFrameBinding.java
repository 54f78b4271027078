/*
 * View binding whose root is a single ShimmerFrameLayout. bind() casts the given view and stores
 * it as both root and shimmer, so the two fields always refer to the same object.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerFrameBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout root;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  private ShimmerFrameBinding(@NonNull ShimmerFrameLayout root,
      @NonNull ShimmerFrameLayout shimmer) {
    this.root = root;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShimmerFrameBinding bind(@NonNull View rootView) {
    // This explicit check runs despite @NonNull, because the annotation is not enforced at run
    // time. A view that is not a ShimmerFrameLayout fails in the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

    return new ShimmerFrameBinding((ShimmerFrameLayout) rootView, shimmer);
  }
}
