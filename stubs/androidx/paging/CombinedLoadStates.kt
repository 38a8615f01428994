// Stand-in for Paging 3's CombinedLoadStates (Paging 3 is not served here).
package androidx.paging

/** Load states as an adapter reports them; this stand-in has no mediator, so they equal [source]'s. */
class CombinedLoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState,
    val source: LoadStates,
    val mediator: LoadStates? = null
) {
    override fun equals(other: Any?): Boolean =
        other is CombinedLoadStates && other.refresh == refresh && other.prepend == prepend &&
            other.append == append && other.source == source && other.mediator == mediator

    override fun hashCode(): Int =
        listOf(refresh, prepend, append, source, mediator).hashCode()

    override fun toString(): String =
        "CombinedLoadStates(refresh=$refresh, prepend=$prepend, append=$append, source=$source, mediator=$mediator)"
}
