// Stand-in for Firebase Auth's FacebookAuthProvider (not served here). The Facebook user behind the token is
// the one of the Facebook SDK's current access token (the served SDK), as Firebase would learn from Facebook.
package com.google.firebase.auth;

import com.facebook.AccessToken;
import com.facebook.Profile;

public class FacebookAuthProvider {
    public static final String PROVIDER_ID = "facebook.com";

    public static AuthCredential getCredential(String accessToken) {
        AccessToken current = AccessToken.getCurrentAccessToken();
        String userId = current != null && accessToken.equals(current.getToken()) ? current.getUserId() : accessToken;
        Profile profile = Profile.getCurrentProfile();
        return new AuthCredential(PROVIDER_ID, accessToken, userId, profile != null ? profile.getName() : null);
    }
}
