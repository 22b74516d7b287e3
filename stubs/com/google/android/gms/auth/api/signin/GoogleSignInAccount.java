// Stands in for Google Sign-In's account (play-services-auth, not served): the one local account.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

public final class GoogleSignInAccount {
    static final GoogleSignInAccount LOCAL = new GoogleSignInAccount(new Account("local@localhost", "com.google"));
    private final Account account;

    private GoogleSignInAccount(Account account) {
        this.account = account;
    }

    public Account getAccount() {
        return account;
    }

    public String getEmail() {
        return account.name;
    }
}
