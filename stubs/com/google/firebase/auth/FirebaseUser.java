// Stand-in for Firebase Auth's FirebaseUser (not served here): a local user, anonymous unless a provider signed it in.
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUser implements UserInfo {
    private final String uid;
    private final String displayName;
    private final String email;
    private final List<UserInfo> providerData = new ArrayList<>();

    FirebaseUser(String uid, String displayName, String email, AuthCredential credential) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        providerData.add(this);
        if (credential != null) {
            providerData.add(new UserInfo() {
                public String getUid() {
                    return credential.providerUid;
                }

                public String getProviderId() {
                    return credential.provider;
                }
            });
        }
    }

    public String getUid() {
        return uid;
    }

    public String getProviderId() {
        return "firebase";
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    /**
     * In this stub a user is anonymous exactly when no credential was given, leaving only its own
     * firebase entry in providerData, and this never changes afterwards.
     */
    public boolean isAnonymous() {
        return providerData.size() == 1;
    }

    public List<? extends UserInfo> getProviderData() {
        return providerData;
    }
}
