package app.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * A scope whose Job is a child of this scope's Job: cancelling the parent cancels it, while
 * cancelling it (or its children) leaves the parent running.
 */
internal fun CoroutineScope.createChildScope(): CoroutineScope =
    CoroutineScope(coroutineContext + Job(coroutineContext[Job]))
