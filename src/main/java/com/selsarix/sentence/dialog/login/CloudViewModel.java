/*
 * AndroidViewModel whose constructor takes a cloud repository as well as the application and
 * passes only the application to its superclass.
 */
package com.selsarix.sentence.dialog.login;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.selsarix.sentence.cloud.SentenceCloudRepository;

public final class CloudViewModel extends AndroidViewModel {

    public CloudViewModel(
            Application application,
            SentenceCloudRepository cloudRepository
    ) {
        super(application);
    }
}
