package extensions

import android.view.View

/**
 * GONE removes the view from layout, while setInvisible keeps its space.
 */
fun View.setGone() {
    this.visibility = View.GONE
}

fun View.setInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.setVisible() {
    this.visibility = View.VISIBLE
}
