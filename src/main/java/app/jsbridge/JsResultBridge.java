package app.jsbridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import jsapi.JsCallback;
import jsapi.JsEvaluator;

public final class JsResultBridge {
	public final JsEvaluator owner;

	public JsResultBridge(JsEvaluatorImpl evaluator) {
		owner = evaluator;
	}

	@JavascriptInterface
	public void returnResultToJava(String result) {
		JsEvaluatorImpl evaluator = (JsEvaluatorImpl) owner;
		JsCallback callback = evaluator.pendingCallback.getAndSet(null);
		if (callback != null) {
			((Handler) evaluator.provider.clock).post(new JsResultDelivery(result, callback));
		}
	}
}
