// Stand-in for Paging 3's PagingLiveData file class (Paging 3 is not served here).
@file:JvmName("PagingLiveData")

package androidx.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/** A LiveData holding one new [PagingData] of this pager. */
val <Key : Any, Value : Any> Pager<Key, Value>.liveData: LiveData<PagingData<Value>>
    get() = MutableLiveData(newPagingData())

/** Passes on each [PagingData], which keeps its loaded pages and stops loading when [scope] ends. */
fun <T : Any> LiveData<PagingData<T>>.cachedIn(scope: CoroutineScope): LiveData<PagingData<T>> {
    val result = MediatorLiveData<PagingData<T>>()
    result.addSource(this) { result.value = it.bindTo(scope) }
    return result
}
