// Stands in for google-api-client-android's GoogleAccountCredential (it needs play-services-auth,
// not served): sends a fixed bearer token for the selected account.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.content.Context;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

public class GoogleAccountCredential implements HttpRequestInitializer {
    private final String scope;
    private String accountName;

    public GoogleAccountCredential(Context context, String scope) {
        this.scope = scope;
    }

    public final GoogleAccountCredential setSelectedAccountName(String accountName) {
        this.accountName = accountName;
        return this;
    }

    public final String getSelectedAccountName() {
        return accountName;
    }

    @Override
    public void initialize(HttpRequest request) {
        // Account and scope are not used; the library requests an OAuth token for them.
        request.getHeaders().setAuthorization("Bearer local-token");
    }
}
