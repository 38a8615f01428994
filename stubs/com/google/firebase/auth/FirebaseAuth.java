// Stand-in for Firebase Auth's FirebaseAuth (not served here): signs in at once with a local user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInAnonymously() {
        return signIn(new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), null, null, null));
    }

    /** Signs in as the user that the credential's provider names, as Firebase does (the anonymous user is replaced). */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return signIn(new FirebaseUser(credential.providerUid, credential.displayName, null, credential));
    }

    public void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(() -> user);
    }
}
