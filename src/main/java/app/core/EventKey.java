/*
 * Keeps the key string given at construction in a final field.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public final class EventKey {
    public final String key;

    public EventKey(@NonNull String key, @Nullable String label) {
        new HashMap<>();
        this.key = key;
        System.nanoTime();
    }
}
