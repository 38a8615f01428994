// Stand-in for Paging 3's PagingDataAdapter (Paging 3 is not served here).
package androidx.paging

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

/**
 * A RecyclerView adapter over [PagingData]. The list changes on [mainDispatcher]; a list from a new
 * generation is diffed against the shown one on [workerDispatcher].
 */
abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    private val diffCallback: DiffUtil.ItemCallback<T>,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val workerDispatcher: CoroutineDispatcher = Dispatchers.Default
) : RecyclerView.Adapter<VH>() {

    // Read and written on the main thread only.
    private var items: List<T> = emptyList()
    private var shownFetcher: PageFetcher<*, T>? = null
    private var shownGeneration = -1
    private val footers = mutableListOf<LoadStateAdapter<*>>()

    @Volatile
    private var fetcher: PageFetcher<*, T>? = null
    private val collectJob = AtomicReference<Job?>(null)
    private val loadStates = MutableStateFlow<CombinedLoadStates?>(null)

    /** The current load states; emits once data has been submitted. */
    val loadStateFlow: Flow<CombinedLoadStates> = loadStates.filterNotNull()

    /**
     * Shows [pagingData] and follows its changes until the next call or until the caller is
     * cancelled; it does not return before then.
     */
    suspend fun submitData(pagingData: PagingData<T>) {
        coroutineScope {
            val job = launch(mainDispatcher, CoroutineStart.LAZY) { collectFrom(pagingData.fetcher) }
            collectJob.getAndSet(job)?.cancelAndJoin()
            job.start()
        }
    }

    private suspend fun collectFrom(source: PageFetcher<*, T>) {
        fetcher = source
        source.start()
        source.state.collect { snapshot -> show(source, snapshot) }
    }

    private suspend fun show(source: PageFetcher<*, T>, snapshot: PagingSnapshot<T>) {
        if (snapshot.initialized) {
            val newItems = snapshot.items
            if (source === shownFetcher && snapshot.generation == shownGeneration) {
                // Within a generation pages are only appended.
                val oldSize = items.size
                items = newItems
                if (newItems.size > oldSize) notifyItemRangeInserted(oldSize, newItems.size - oldSize)
            } else {
                val oldItems = items
                val diff = withContext(workerDispatcher) {
                    DiffUtil.calculateDiff(ListDiff(oldItems, newItems, diffCallback))
                }
                items = newItems
                shownFetcher = source
                shownGeneration = snapshot.generation
                diff.dispatchUpdatesTo(this)
            }
        }
        loadStates.value = snapshot.loadStates
        footers.forEach { it.loadState = snapshot.loadStates.append }
    }

    /** The item at [position]; reading within prefetchDistance of the end loads the next page. */
    protected fun getItem(position: Int): T? {
        val item = items[position]
        fetcher?.onAccess(position)
        return item
    }

    override fun getItemCount(): Int = items.size

    /** Repeats the failed load, if any. */
    fun retry() {
        fetcher?.retry()
    }

    /** Reloads from the start with a new PagingSource. */
    fun refresh() {
        fetcher?.refresh()
    }

    /** This adapter followed by [footer], whose loadState follows the append state. */
    fun withLoadStateFooter(footer: LoadStateAdapter<*>): ConcatAdapter {
        footers.add(footer)
        loadStates.value?.let { footer.loadState = it.append }
        return ConcatAdapter(this, footer)
    }

    private class ListDiff<T : Any>(
        private val oldItems: List<T>,
        private val newItems: List<T>,
        private val callback: DiffUtil.ItemCallback<T>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            callback.areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            callback.areContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
            callback.getChangePayload(oldItems[oldItemPosition], newItems[newItemPosition])
    }
}
