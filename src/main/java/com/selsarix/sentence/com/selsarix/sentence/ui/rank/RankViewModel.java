package com.selsarix.sentence.com.selsarix.sentence.ui.rank;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.selsarix.sentence.com.selsarix.sentence.model.User;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import d.q.o0;
import d.q.p0;
import d.q.q0;
import d.q.t0;
import d.q.u0;

import kotlin.jvm.functions.Function0;

/**
 * Holds a paged stream of users read from Firestore through UserPagingSource.
 */
public final class RankViewModel extends AndroidViewModel {

    private final LiveData<q0<User>> users;

    public RankViewModel(Application application) {
        super(application);
        this.users = t0.a(t0.b(new o0<>(new p0(10, 20, false, 10, 0, 0, 52, null), null, null, new Function0<u0<DocumentSnapshot, User>>() {
            @Override
            public final u0<DocumentSnapshot, User> invoke() {
                FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                return new UserPagingSource(firestore);
            }
        }, 6, null)), ViewModelKt.getViewModelScope(this));
    }

    /**
     * Always returns the same LiveData built in the constructor, so every observer shares one
     * stream.
     */
    public final LiveData<q0<User>> getUsers() {
        return this.users;
    }
}
