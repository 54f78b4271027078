/*
 * Offers three wallpaper targets as tappable views: subtitle runs the home callback, detail runs
 * the lock callback and title runs the all callback. Each option runs its callback and then
 * dismisses the dialog, while the icon only dismisses. The owner must register the callbacks with
 * the setters before the user taps. An unset lateinit callback throws
 * UninitializedPropertyAccessException, which is caught, so that tap only dismisses.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import core.R
import app.databinding.ImageTextBaseBinding
import app.ui.BaseDialogFragment

class WallpaperChoiceDialog : BaseDialogFragment() {

    /**
     * Returned by isCancelOnTouchOutside. Nothing in this class changes it from false.
     */
    private var isCancelable = false
    private var layoutId = R.layout.image_text_base
    private var isFullScreen = true

    override fun isCancelOnTouchOutside(): Boolean = isCancelable

    override fun getLayoutResId(): Int = layoutId

    override fun isAnimated(): Boolean = isFullScreen

    private lateinit var binding: ImageTextBaseBinding
    private lateinit var onClickSetHome: () -> Unit
    private lateinit var onClickSetLock: () -> Unit
    private lateinit var onClickSetAll: () -> Unit


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // DataBindingUtil.inflate needs the layout to be wrapped in a layout tag. The binding type
        // is inferred from the field it is assigned to.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.subtitle.setOnClickListener {
            try {
                onClickSetHome.invoke()
            } catch (e: UninitializedPropertyAccessException) {
            }
            // dismissAllowingStateLoss still dismisses after the host has saved its state, instead
            // of throwing.
            dismissAllowingStateLoss()
        }

        binding.detail.setOnClickListener {
            try {
                onClickSetLock.invoke()
            } catch (e: UninitializedPropertyAccessException) {
            }
            dismissAllowingStateLoss()
        }

        binding.title.setOnClickListener {
            try {
                onClickSetAll.invoke()
            } catch (e: UninitializedPropertyAccessException) {
            }
            dismissAllowingStateLoss()
        }

        binding.icon.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Calling a setter again replaces the earlier callback. The callbacks are plain fields that
     * are not saved, so after the fragment is recreated they are unset and taps only dismiss.
     */
    fun setOnClickSetAll(onClick: () -> Unit) {
        onClickSetAll = onClick
    }

    fun setOnClickSetHome(onClick: () -> Unit) {
        onClickSetHome = onClick
    }

    fun setOnClickSetLock(onClick: () -> Unit) {
        onClickSetLock = onClick
    }

    companion object {

    }
}
