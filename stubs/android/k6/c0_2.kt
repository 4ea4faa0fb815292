package k6

import androidx.work.OneTimeWorkRequest

/** R8's names of WorkManager's OneTimeWorkRequest.Builder (`c0_2`, `a()` its build()) and OneTimeWorkRequest (`d0_2`). */
typealias c0_2 = OneTimeWorkRequest.Builder
typealias d0_2 = OneTimeWorkRequest

fun OneTimeWorkRequest.Builder.a(): OneTimeWorkRequest = build()
