// Stand-in for the maker's shared coroutines library: fire-and-forget background work.
package shared.core.common.extensions.coroutines

import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun <T> suspendAndCallback(callInBackground: suspend () -> T, coroutineDispatchers: CoroutineDispatchers) {
    CoroutineScope(coroutineDispatchers.io).launch { runCatching { callInBackground() } }
}
