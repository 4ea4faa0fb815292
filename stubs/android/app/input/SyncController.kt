// kotlinx.coroutines' Job under the invented name of app/ui/ActionLambda.kt (case 0), BackgroundTaskContinuation body 1's ActivityFlag.
package app.input

typealias SyncController = kotlinx.coroutines.Job
