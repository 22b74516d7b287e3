// Stands in for Firebase Firestore's registrar (not served); a is its component factory's lambda.
// No Firestore instance is made here.
package com.google.firebase.firestore;

public final class FirestoreRegistrar {
    private FirestoreRegistrar() {}

    public static Object a(com.google.firebase.components.ComponentContainer container) {
        return null;
    }
}
