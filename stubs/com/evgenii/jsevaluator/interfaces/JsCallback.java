// Stands in for jsevaluator-android's JsCallback (not served): the result of an evaluated script.
package com.evgenii.jsevaluator.interfaces;

public interface JsCallback {
    void onResult(String value);

    void onError(String errorMessage);
}
