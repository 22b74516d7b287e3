// Stands in for Firebase Remote Config's registrar (not served); a is its component factory's lambda.
// No Remote Config component is made here.
package com.google.firebase.remoteconfig;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

public final class RemoteConfigRegistrar {
    private RemoteConfigRegistrar() {}

    public static Object a(Qualified<?> executor, ComponentContainer container) {
        return null;
    }
}
