/*
 * Defines a callback for receiving changed WorkSpec collections and a separate reset call.
 */
package app.work.constraints

import androidx.work.impl.model.WorkSpec

interface ConstraintsListener {
    fun onWorkSpecsChanged(workSpecs: Iterable<WorkSpec>)
    fun reset()
}
