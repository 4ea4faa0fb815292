package p6

import androidx.work.Constraints
import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.model.WorkSpec

/** R8's names for WorkManager's ConstraintController (app/ui/SuspendTask.kt kind 21): `a` track, `b` hasConstraint. */
typealias d_2 = ConstraintController

fun ConstraintController.a(constraints: Constraints) = track(constraints)
fun ConstraintController.b(spec: WorkSpec): Boolean = hasConstraint(spec)
