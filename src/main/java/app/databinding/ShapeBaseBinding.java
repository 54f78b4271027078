package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds a single shapeable image view. The subclass picks which mapped view fills it.
 */
public abstract class ShapeBaseBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView shapeImage;

    /**
     * The field is final and set once. localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ShapeBaseBinding(Object bindingComponent, View root, int localFieldCount, ShapeableImageView shapeImage) {
        super(bindingComponent, root, localFieldCount);
        this.shapeImage = shapeImage;
    }
}
