// Stand-in for Google Sign-In (play-services-auth; a sign-in service, plain stand-in here).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String id, email, displayName, givenName, familyName;

    /**
     * This public constructor lets code build an account directly, which the library's class does
     * not offer.
     */
    public GoogleSignInAccount(String id, String email, String displayName, String givenName, String familyName) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    public String getId() { return id; }

    public String getEmail() { return email; }

    public String getDisplayName() { return displayName; }

    public String getGivenName() { return givenName; }

    public String getFamilyName() { return familyName; }
}
