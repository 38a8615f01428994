// Stand-in for Paging 3's PagingConfig (Paging 3 is not served here).
package androidx.paging

/**
 * Page sizes for a [Pager]. This stand-in never shows placeholders and never drops pages, so
 * [enablePlaceholders], [maxSize] and [jumpThreshold] are kept but not acted on.
 */
class PagingConfig @JvmOverloads constructor(
    val pageSize: Int,
    val prefetchDistance: Int = pageSize,
    val enablePlaceholders: Boolean = true,
    val initialLoadSize: Int = pageSize * 3,
    val maxSize: Int = Int.MAX_VALUE,
    val jumpThreshold: Int = Int.MIN_VALUE
)
