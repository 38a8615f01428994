// Stand-in for Firebase Auth's AuthCredential (not served here): the provider, its token and the user it names.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String token;
    final String providerUid;
    final String displayName;

    AuthCredential(String provider, String token, String providerUid, String displayName) {
        this.provider = provider;
        this.token = token;
        this.providerUid = providerUid;
        this.displayName = displayName;
    }

    public String getProvider() {
        return provider;
    }
}
