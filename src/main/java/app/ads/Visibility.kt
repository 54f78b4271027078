/*
 * Two ways of hiding, named like Android's View.GONE and View.INVISIBLE constants.
 */
package app.ads

enum class Visibility {
  GONE,
  INVISIBLE
}
