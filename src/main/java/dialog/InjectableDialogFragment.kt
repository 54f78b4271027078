/*
 * Gives a dialog fragment its own Hilt component and context wrapper, and injects it once on its
 * first attach. Because of the cast, the instance must be a NativeAdDialog.
 */
package dialog

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import app.core.FragmentInjector
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** A dialog fragment the fragment component injects when it attaches, as HiltFragment does for the screens. */
abstract class InjectableDialogFragment : DialogFragment(), GeneratedComponentManager<Any> {
    /**
     * Lazy, so the component manager is built on first use, after the fragment exists.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var contextWrapper: ContextWrapper? = null
    private var injected = false

    /**
     * Null while the fragment is detached. Otherwise one wrapper is created and reused, so every
     * call returns the same context.
     */
    override fun getContext(): Context? = super.getContext()?.let {
        contextWrapper ?: FragmentComponentManager.createContextWrapper(it, this).also { wrapper -> contextWrapper = wrapper }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag stops a second injection if the fragment is attached again.
        if (!injected) {
            injected = true
            (generatedComponent() as FragmentInjector).inject(this as NativeAdDialog)
        }
    }

    /**
     * Views inflated by the dialog get a context tied to the fragment's component instead of the
     * plain host context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).let { it.cloneInContext(FragmentComponentManager.createContextWrapper(it, this)) }
}
