// Stand-in for Paging 3's LegacyPagingSource (Paging 3 is not served here).
package androidx.paging

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * A PagingSource over a Paging 2 [PositionalDataSource] (such as Room's LimitOffsetDataSource):
 * keys are Int positions, each page comes from loadRange on [fetchDispatcher]. Invalidating
 * either the data source or this source invalidates the other.
 */
class LegacyPagingSource<Key : Any, Value : Any>(
    private val fetchDispatcher: CoroutineDispatcher,
    dataSourceFactory: () -> DataSource<Key, Value>
) : PagingSource<Key, Value>() {

    private val dataSource: PositionalDataSource<Value>

    init {
        val created = dataSourceFactory()
        // Only PositionalDataSource is accepted here; the real LegacyPagingSource also wraps
        // ItemKeyed and PageKeyed data sources.
        require(created is PositionalDataSource<*>) {
            "This LegacyPagingSource supports only PositionalDataSource, not ${created.javaClass.name}"
        }
        @Suppress("UNCHECKED_CAST")
        dataSource = created as PositionalDataSource<Value>
        dataSource.addInvalidatedCallback { invalidate() }
        registerInvalidatedCallback { dataSource.invalidate() }
    }

    override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> =
        withContext(fetchDispatcher) {
            try {
                if (dataSource.isInvalid) {
                    invalidate()
                    return@withContext LoadResult.Error<Key, Value>(IllegalStateException("The data source was invalidated"))
                }
                val start = (params.key as Int?) ?: 0
                val data = suspendCancellableCoroutine<List<Value>> { cont ->
                    dataSource.loadRange(
                        PositionalDataSource.LoadRangeParams(start, params.loadSize),
                        object : PositionalDataSource.LoadRangeCallback<Value>() {
                            override fun onResult(data: List<Value>) {
                                cont.resume(data)
                            }
                        }
                    )
                }
                val next = if (data.isEmpty() || data.size < params.loadSize) null else start + data.size
                // prevKey is always null here, so nothing is ever prepended; the real source gives
                // the previous position for a page starting past zero.
                @Suppress("UNCHECKED_CAST")
                LoadResult.Page(data, null, next as Key?)
            } catch (e: CancellationException) {
                throw e
            } catch (e: RuntimeException) {
                LoadResult.Error(e)
            }
        }
}
