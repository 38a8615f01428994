// Stand-in for Paging 3's CachedPagingData file class (Paging 3 is not served here).
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

/** Shares the latest [PagingData] (with its loaded pages) among collectors while [scope] lives. */
fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    map { it.bindTo(scope) }.shareIn(scope, SharingStarted.Lazily, replay = 1)
