// Stand-in for Paging 3's PagingData (Paging 3 is not served here).
package androidx.paging

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A paged list that a [PagingDataAdapter] collects. Pages load lazily: the first when an adapter
 * starts collecting, the next ones as the adapter reads items near the end. It keeps its loaded
 * pages, so a second adapter given the same object shows them at once.
 */
class PagingData<T : Any> internal constructor(internal val fetcher: PageFetcher<*, T>) {

    /** Stops loading when [scope] ends; returns this. */
    internal fun bindTo(scope: CoroutineScope): PagingData<T> {
        fetcher.closeWith(scope)
        return this
    }
}

/**
 * What an adapter shows: [items] of [generation] (a new generation starts with each refreshed
 * first page), [initialized] once any first page has arrived.
 */
internal class PagingSnapshot<T : Any>(
    val generation: Int,
    val initialized: Boolean,
    val items: List<T>,
    val loadStates: CombinedLoadStates
)

/**
 * Loads pages for one [PagingData]: one load at a time, appending only. When its source is
 * invalidated it gets a new one from [factory] and reloads as many items as it had shown.
 */
internal class PageFetcher<K : Any, T : Any>(
    private val config: PagingConfig,
    private val initialKey: K?,
    private val factory: () -> PagingSource<K, T>
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val lock = Any()

    // All fields below are guarded by lock.
    private var started = false
    private var closed = false
    private var requestId = 0
    private var generation = 0
    private var initialized = false
    private var source: PagingSource<K, T>? = null
    private var items: List<T> = emptyList()
    private var nextKey: K? = null
    private var refreshState: LoadState = LoadState.NotLoading(false)
    private var appendState: LoadState = LoadState.NotLoading(false)
    private var lastRefreshSize = config.initialLoadSize
    private var job: Job? = null

    private val mutableState = MutableStateFlow(snapshotLocked())
    val state: StateFlow<PagingSnapshot<T>>
        get() = mutableState

    /** Starts the first load, once. */
    fun start() {
        synchronized(lock) {
            if (started) return
            started = true
        }
        launchRefresh(keepCount = false)
    }

    /** Reloads from the initial key with a new source, as a swipe-to-refresh does. */
    fun refresh() {
        synchronized(lock) { started = true }
        launchRefresh(keepCount = false)
    }

    /** Repeats the load that failed, if the last refresh or append failed. */
    fun retry() {
        synchronized(lock) {
            if (closed) return
            val id = requestId
            if (refreshState is LoadState.Error) {
                refreshState = LoadState.Loading
                publishLocked()
                val src = source
                val size = lastRefreshSize
                job = if (src == null) {
                    scope.launch { createAndLoad(id, size) }
                } else {
                    scope.launch { load(id, src, PagingSource.LoadParams.Refresh(initialKey, size, false)) }
                }
            } else if (appendState is LoadState.Error) {
                launchAppendLocked()
            }
        }
    }

    /** The adapter read item [index]: append when it is within prefetchDistance of the end. */
    fun onAccess(index: Int) {
        synchronized(lock) {
            if (index < items.size - config.prefetchDistance) return
            launchAppendLocked()
        }
    }

    fun closeWith(other: CoroutineScope) {
        other.coroutineContext[Job]?.invokeOnCompletion { close() }
    }

    private fun close() {
        val old: PagingSource<K, T>?
        synchronized(lock) {
            closed = true
            old = source
            source = null
        }
        scope.cancel()
        old?.invalidate()
    }

    /** keepCount: reload at least as many items as are loaded now (used after an invalidation). */
    private fun launchRefresh(keepCount: Boolean) {
        val old: PagingSource<K, T>?
        synchronized(lock) {
            if (closed) return
            requestId++
            val id = requestId
            job?.cancel()
            old = source
            source = null
            refreshState = LoadState.Loading
            appendState = LoadState.NotLoading(false)
            val size = if (keepCount) maxOf(config.initialLoadSize, items.size) else config.initialLoadSize
            lastRefreshSize = size
            publishLocked()
            job = scope.launch { createAndLoad(id, size) }
        }
        // The old source is no longer current, so its callback does nothing.
        old?.invalidate()
    }

    private suspend fun createAndLoad(id: Int, size: Int) {
        val src = try {
            factory()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            synchronized(lock) {
                if (id == requestId) {
                    refreshState = LoadState.Error(e)
                    publishLocked()
                }
            }
            return
        }
        synchronized(lock) {
            if (id != requestId) {
                src.invalidate()
                return
            }
            source = src
        }
        src.registerInvalidatedCallback { onInvalidated(src) }
        load(id, src, PagingSource.LoadParams.Refresh(initialKey, size, false))
    }

    private fun onInvalidated(src: PagingSource<K, T>) {
        synchronized(lock) {
            if (source !== src) return
        }
        launchRefresh(keepCount = true)
    }

    private fun launchAppendLocked() {
        if (closed || !initialized || refreshState !is LoadState.NotLoading ||
            appendState is LoadState.Loading
        ) return
        val src = source ?: return
        val key = nextKey ?: return
        val id = requestId
        appendState = LoadState.Loading
        publishLocked()
        job = scope.launch { load(id, src, PagingSource.LoadParams.Append(key, config.pageSize, false)) }
    }

    private suspend fun load(id: Int, src: PagingSource<K, T>, params: PagingSource.LoadParams<K>) {
        val isRefresh = params is PagingSource.LoadParams.Refresh
        val result = try {
            src.load(params)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("Paging", "load failed", e)
            PagingSource.LoadResult.Error<K, T>(e)
        }
        var appendNext = false
        synchronized(lock) {
            // A stale or invalidated source's result is dropped; its invalidation starts a refresh.
            if (id != requestId || src.invalid || closed) return
            when (result) {
                is PagingSource.LoadResult.Page -> {
                    if (!isRefresh && !src.keyReuseSupported && result.nextKey != null &&
                        result.nextKey == params.key
                    ) {
                        appendState = LoadState.Error(
                            IllegalStateException("The same key ${params.key} was returned as nextKey; override keyReuseSupported to allow it")
                        )
                    } else {
                        if (isRefresh) {
                            items = result.data.toList()
                            generation++
                            initialized = true
                            refreshState = LoadState.NotLoading(false)
                        } else {
                            items = items + result.data
                        }
                        nextKey = result.nextKey
                        appendState = LoadState.NotLoading(result.nextKey == null)
                        // An empty page with a next key would leave nothing to read that asks for more.
                        appendNext = result.data.isEmpty() && result.nextKey != null
                    }
                }
                is PagingSource.LoadResult.Error -> {
                    if (isRefresh) {
                        refreshState = LoadState.Error(result.throwable)
                    } else {
                        appendState = LoadState.Error(result.throwable)
                    }
                }
            }
            publishLocked()
            if (appendNext) launchAppendLocked()
        }
    }

    private fun publishLocked() {
        mutableState.value = snapshotLocked()
    }

    private fun snapshotLocked(): PagingSnapshot<T> {
        val prepend = LoadState.NotLoading(initialized)
        val sourceStates = LoadStates(refreshState, prepend, appendState)
        return PagingSnapshot(
            generation,
            initialized,
            items,
            CombinedLoadStates(refreshState, prepend, appendState, sourceStates)
        )
    }
}
