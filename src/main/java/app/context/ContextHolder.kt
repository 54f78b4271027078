/*
 * Keeps the latest Context and hands it to listeners, each of which is called on every later
 * setContext.
 */
package app.context

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener as ContextListener
import java.util.concurrent.CopyOnWriteArraySet

class ContextHolder {

  @Volatile
  private var context: Context? = null
  private val listeners = CopyOnWriteArraySet<ContextListener>()

  /**
   * A listener added after setContext is called at once with the stored context.
   */
  fun addListener(listener: ContextListener) {
    this.context?.let {
      listener.onContextAvailable(it)
    }
    listeners.add(listener)
  }

  fun setContext(context: Context) {
    this.context = context
    listeners.forEach { it.onContextAvailable(context) }
  }

  /**
   * Listeners stay registered and get the next context set.
   */
  fun clearContext(){
    this.context = null
  }
}
