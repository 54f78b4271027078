/*
 * Holds the animation resource ids used for activity transitions and for fragment transactions.
 */
package app.core

import com.veltania.parallax.freewallpaper.R

/** Activity transition animations. */
object ActivityAnims {
    val enter = R.anim.enter
    val exit = R.anim.exit
}

/** Fragment transaction animations. */
object FragmentAnims {
    val enter = R.anim.enter
    val exit = R.anim.exit
    val popEnter = R.anim.pop_enter
    val popExit = R.anim.pop_exit
}
