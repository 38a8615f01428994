// Stand-in for Paging 3's LoadState (Paging 3 is not served here).
package androidx.paging

/** State of one kind of load (refresh, prepend or append). */
sealed class LoadState(val endOfPaginationReached: Boolean) {

    class NotLoading(endOfPaginationReached: Boolean) : LoadState(endOfPaginationReached) {
        override fun equals(other: Any?): Boolean =
            other is NotLoading && other.endOfPaginationReached == endOfPaginationReached

        override fun hashCode(): Int = endOfPaginationReached.hashCode()

        override fun toString(): String = "NotLoading(endOfPaginationReached=$endOfPaginationReached)"
    }

    object Loading : LoadState(false) {
        override fun toString(): String = "Loading(endOfPaginationReached=false)"
    }

    class Error(val error: Throwable) : LoadState(false) {
        override fun equals(other: Any?): Boolean = other is Error && other.error == error

        override fun hashCode(): Int = error.hashCode()

        override fun toString(): String = "Error(endOfPaginationReached=false, error=$error)"
    }
}
