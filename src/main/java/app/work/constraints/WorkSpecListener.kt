/*
 * Defines callbacks that receive WorkSpec lists when constraints change or when work is scheduled.
 */
package app.work.constraints

import androidx.work.impl.model.WorkSpec

interface WorkSpecListener {
    fun onWorkConstraintsChanged(workSpecs: List<WorkSpec>)
    fun onWorkScheduled(workSpecs: List<WorkSpec>)
}
