/*
 * Runs on the evaluator's Handler thread and sends one script result to its callback as either an
 * error or a normal result.
 */
package app.jsbridge;

import com.evgenii.jsevaluator.interfaces.JsCallback;

public final class JsResultDelivery implements Runnable {
	public final String result;
	public final JsCallback callback;

	public JsResultDelivery(String result, JsCallback callback) {
		this.result = result;
		this.callback = callback;
	}

	@Override
	public final void run() {
		String value = result;
		// Example: "exampleJsEvaluatorExceptionboom" calls onError("boom"), while "42" or a null
		// result goes to onResult unchanged.
		if(value!=null && value.startsWith("exampleJsEvaluatorException")) {
			JsCallback target = callback;
			// the error text after the prefix is passed on
			target.onError(result.substring("exampleJsEvaluatorException".length()));
		}
		else {
			callback.onResult(result);
		}
	}
}
