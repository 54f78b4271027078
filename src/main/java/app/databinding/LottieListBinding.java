/*
 * Exposes a title, a subtitle, an animation view and a RecyclerView list as final public fields.
 * The constructor sets them once so callers can reach them directly. LottieListImplBinding
 * supplies the views and keeps the root ConstraintLayout itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    @NonNull
    public final RecyclerView itemList;

    protected LottieListBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView titleText, LottieAnimationView lottieView, AppCompatTextView subtitleText, RecyclerView itemList) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.lottieView = lottieView;
        this.subtitleText = subtitleText;
        this.itemList = itemList;
    }
}
