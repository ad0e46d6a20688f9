// Stand-in for the maker's shared coroutines library: runs a task in the background and its
// callbacks on the main thread; onDestroy cancels what still runs.
package core.common.presentation.coroutines.runner

import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class CoroutineTaskRunner {
    private val job = SupervisorJob()

    fun <T> runTask(
        execution: suspend () -> T,
        onSuccess: (T) -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        coroutineDispatchers: CoroutineDispatchers
    ) {
        CoroutineScope(coroutineDispatchers.main + job).launch {
            val result = try {
                withContext(coroutineDispatchers.io) { execution() }
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Throwable) {
                onError?.invoke(error)
                return@launch
            }
            onSuccess(result)
        }
    }

    open fun onDestroy() {
        job.cancelChildren()
    }
}
