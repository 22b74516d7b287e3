// Stands in for Google datatransport's runtime Clock (not served); only its type is used.
package com.google.android.datatransport.runtime.time;

public interface Clock {
}
