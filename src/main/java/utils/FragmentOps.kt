package utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Adds a fragment into a container of the host, with the given animations (null for none), and
 * puts the transaction on the back stack under backstackTag when addToBackstack is set.
 */
object FragmentOps {
    /** Into a container of the host fragment's own layout. */
    fun openFragment(host: Fragment, fragment: Fragment, containerId: Int, addToBackstack: Boolean, backstackTag: String?,
                     enter: Int?, exit: Int?, popEnter: Int?, popExit: Int?) =
        open(host.childFragmentManager, fragment, containerId, addToBackstack, backstackTag, enter, exit, popEnter, popExit)

    /** Into a container of the activity's layout. */
    fun openSupportFragment(host: Fragment, fragment: Fragment, containerId: Int, addToBackstack: Boolean, backstackTag: String?,
                            enter: Int?, exit: Int?, popEnter: Int?, popExit: Int?) =
        open(host.requireActivity().supportFragmentManager, fragment, containerId, addToBackstack, backstackTag, enter, exit, popEnter, popExit)

    fun open(manager: FragmentManager, fragment: Fragment, containerId: Int, addToBackstack: Boolean, backstackTag: String?,
             enter: Int?, exit: Int?, popEnter: Int?, popExit: Int?) {
        val transaction = manager.beginTransaction()
            .setCustomAnimations(enter ?: 0, exit ?: 0, popEnter ?: 0, popExit ?: 0)
            .add(containerId, fragment, backstackTag)
        if (addToBackstack) transaction.addToBackStack(backstackTag)
        transaction.commit()
    }
}

object ActivityFragmentOps {
    fun openFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int, addToBackstack: Boolean, backstackTag: String?,
                     enter: Int?, exit: Int?, popEnter: Int?, popExit: Int?) =
        FragmentOps.open(activity.supportFragmentManager, fragment, containerId, addToBackstack, backstackTag, enter, exit, popEnter, popExit)
}
