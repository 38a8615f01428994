// Stand-in for Paging 3's Pager (Paging 3 is not served here).
package androidx.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Builds [PagingData] whose pages come from sources made by [pagingSourceFactory]. Each
 * collection of [flow] (and each read of [liveData]) gets its own [PagingData]; share one with
 * cachedIn.
 */
class Pager<Key : Any, Value : Any> @JvmOverloads constructor(
    private val config: PagingConfig,
    private val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    val flow: Flow<PagingData<Value>> = flow { emit(newPagingData()) }

    internal fun newPagingData(): PagingData<Value> =
        PagingData(PageFetcher(config, initialKey, pagingSourceFactory))
}
