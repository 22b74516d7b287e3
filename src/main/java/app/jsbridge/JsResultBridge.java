/*
 * Receives script results from the WebView, where the page calls returnResultToJava, and passes
 * them to the pending callback on the evaluator's Handler thread instead of the WebView's binder
 * thread.
 */
package app.jsbridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.evgenii.jsevaluator.interfaces.JsCallback;
import com.evgenii.jsevaluator.interfaces.JsEvaluatorInterface;

public final class JsResultBridge {
	public final JsEvaluatorInterface owner;

	public JsResultBridge(JsEvaluatorImpl evaluator) {
		owner = evaluator;
	}

	@JavascriptInterface
	public void returnResultToJava(String result) {
		JsEvaluatorImpl evaluator = (JsEvaluatorImpl) owner;
		// getAndSet(null) lets each callback fire at most once; a result that arrives with no
		// callback waiting is dropped.
		JsCallback callback = evaluator.pendingCallback.getAndSet(null);
		if (callback != null) {
			((Handler) evaluator.provider.clock).post(new JsResultDelivery(result, callback));
		}
	}
}
