/*
 * Holds the view references for a screen with a RecyclerView, two Lottie animations and title and
 * subtitle text. They are set once in the constructor for subclasses such as
 * LottieRecyclerBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class LottieRecyclerBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView leftAnimation;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView rightAnimation;

    /**
     * Subclasses must pass views in this order (titleText, leftAnimation, rightAnimation,
     * listView, subtitleText), not in field declaration order. Swapping the two animation
     * arguments would still compile but bind each animation field to the other view.
     */
    protected LottieRecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , com.airbnb.lottie.LottieAnimationView leftAnimation
        , com.airbnb.lottie.LottieAnimationView rightAnimation
        , androidx.recyclerview.widget.RecyclerView listView
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.leftAnimation = leftAnimation;
        this.rightAnimation = rightAnimation;
        this.listView = listView;
        this.subtitleText = subtitleText;
    }
}
