/*
 * Declares a contract for hosts that place a fragment into a container view, with an optional back
 * stack entry and tag and four transition animations that default to FragmentAnims values.
 */
package app.detail

import androidx.fragment.app.Fragment
import app.core.FragmentAnims

interface FragmentOpener {
    fun openFragment(
        fragment: Fragment,
        containerId: Int,
        addToBackstack: Boolean = true,
        backstackTag: String? = null,
        enterAnim: Int? = FragmentAnims.enter,
        exitAnim: Int? = FragmentAnims.exit,
        popEnterAnim: Int? = FragmentAnims.popEnter,
        popExitAnim: Int? = FragmentAnims.popExit
    )

    fun openSupportFragment(
        fragment: Fragment, containerId: Int,
        addToBackstack: Boolean = true,
        backstackTag: String? = null,
        enterAnim: Int? = FragmentAnims.enter,
        exitAnim: Int? = FragmentAnims.exit,
        popEnterAnim: Int? = FragmentAnims.popEnter,
        popExitAnim: Int? = FragmentAnims.popExit
    )

    /**
     * These two calls register and unregister a BaseFragment as a back stack listener.
     */
    fun removeBackStackListener(fragment: BaseFragment<*>)

    fun addBackStackListener(fragment: BaseFragment<*>)

}
