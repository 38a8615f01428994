// Stand-in for Paging 3's LoadStates (Paging 3 is not served here).
package androidx.paging

/** The refresh, prepend and append states of one loader. */
data class LoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState
)
