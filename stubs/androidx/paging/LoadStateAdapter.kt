// Stand-in for Paging 3's LoadStateAdapter (Paging 3 is not served here).
package androidx.paging

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Shows [loadState] as one row while it is displayed as an item (Loading or Error), else none. */
abstract class LoadStateAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var loadState: LoadState = LoadState.NotLoading(endOfPaginationReached = false)
        set(value) {
            if (field == value) return
            val wasShown = displayLoadStateAsItem(field)
            val isShown = displayLoadStateAsItem(value)
            field = value
            when {
                wasShown && !isShown -> notifyItemRemoved(0)
                !wasShown && isShown -> notifyItemInserted(0)
                wasShown && isShown -> notifyItemChanged(0)
            }
        }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateViewHolder(parent, loadState)

    final override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(holder, loadState)
    }

    /**
     * This stub has no getStateViewType, so the row keeps RecyclerView's default view type 0; the
     * real adapter asks getStateViewType.
     */
    final override fun getItemCount(): Int = if (displayLoadStateAsItem(loadState)) 1 else 0

    abstract fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): VH

    abstract fun onBindViewHolder(holder: VH, loadState: LoadState)

    open fun displayLoadStateAsItem(loadState: LoadState): Boolean =
        loadState is LoadState.Loading || loadState is LoadState.Error
}
