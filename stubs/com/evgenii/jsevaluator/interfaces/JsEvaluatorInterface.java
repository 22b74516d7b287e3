// Stands in for jsevaluator-android's JsEvaluatorInterface (not served); app.jsbridge calls none of its members.
package com.evgenii.jsevaluator.interfaces;

public interface JsEvaluatorInterface {
}
