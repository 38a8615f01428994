// Stand-in for Paging 3's PagingSource (Paging 3 is not served here).
package androidx.paging

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Loads pages of [Value] by [Key]. A source is used until it is invalidated; the pager then asks
 * its factory for a new one.
 */
abstract class PagingSource<Key : Any, Value : Any> {
    private val invalidFlag = AtomicBoolean(false)
    private val invalidatedCallbacks = CopyOnWriteArrayList<() -> Unit>()

    /** True once [invalidate] has been called. */
    val invalid: Boolean
        get() = invalidFlag.get()

    /** When false, a page whose nextKey equals the key it was loaded with is an error. */
    open val keyReuseSupported: Boolean
        get() = false

    /** Marks this source invalid and runs the registered callbacks once. */
    fun invalidate() {
        if (invalidFlag.compareAndSet(false, true)) {
            invalidatedCallbacks.forEach { it() }
        }
    }

    /** Runs [onInvalidatedCallback] when this source is invalidated (at once if it already is). */
    fun registerInvalidatedCallback(onInvalidatedCallback: () -> Unit) {
        invalidatedCallbacks.add(onInvalidatedCallback)
        if (invalid && invalidatedCallbacks.remove(onInvalidatedCallback)) {
            onInvalidatedCallback()
        }
    }

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>

    /** What to load: [key] (null on a first refresh) and how many items. */
    sealed class LoadParams<Key : Any>(val loadSize: Int, val placeholdersEnabled: Boolean) {
        abstract val key: Key?

        class Refresh<Key : Any>(override val key: Key?, loadSize: Int, placeholdersEnabled: Boolean) :
            LoadParams<Key>(loadSize, placeholdersEnabled)

        class Append<Key : Any>(override val key: Key, loadSize: Int, placeholdersEnabled: Boolean) :
            LoadParams<Key>(loadSize, placeholdersEnabled)

        class Prepend<Key : Any>(override val key: Key, loadSize: Int, placeholdersEnabled: Boolean) :
            LoadParams<Key>(loadSize, placeholdersEnabled)
    }

    sealed class LoadResult<Key : Any, Value : Any> {
        data class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()

        /** One page; a null [nextKey] ends appending. [prevKey] is not used by this stand-in. */
        data class Page<Key : Any, Value : Any>(
            val data: List<Value>,
            val prevKey: Key?,
            val nextKey: Key?
        ) : LoadResult<Key, Value>()
    }
}
