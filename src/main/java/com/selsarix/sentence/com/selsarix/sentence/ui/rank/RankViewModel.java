/*
 * Exposes a paged LiveData of users backed by UserPagingSource over a Firestore instance. The data
 * is cached in the view model's scope, so observers share one paging stream.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.rank;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.selsarix.sentence.com.selsarix.sentence.model.User;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;
import androidx.paging.PagingSource;

import kotlin.jvm.functions.Function0;

public final class RankViewModel extends AndroidViewModel {

    private final LiveData<PagingData<User>> users;

    public RankViewModel(Application application) {
        super(application);
        // PagingConfig sets a page size of 10, a prefetch distance of 20, placeholders on, and an
        // initial load of 10. The factory builds a fresh UserPagingSource whenever paging needs a
        // new source, such as after invalidation.
        this.users = PagingLiveData.cachedIn(PagingLiveData.getLiveData(new Pager<>(new PagingConfig(10, 20, true, 10), null, new Function0<PagingSource<DocumentSnapshot, User>>() {
            @Override
            public final PagingSource<DocumentSnapshot, User> invoke() {
                FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                return new UserPagingSource(firestore);
            }
        })), ViewModelKt.getViewModelScope(this));
    }

    public final LiveData<PagingData<User>> getUsers() {
        return this.users;
    }
}
