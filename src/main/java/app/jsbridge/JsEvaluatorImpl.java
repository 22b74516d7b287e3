/*
 * Holds the state that JsResultBridge reads when a script returns: the provider, whose clock is a
 * Handler, and a single slot holding the callback that waits for the next result.
 */
package app.jsbridge;

import android.content.Context;

import com.evgenii.jsevaluator.interfaces.JsCallback;
import com.evgenii.jsevaluator.interfaces.JsEvaluatorInterface;

import java.util.concurrent.atomic.AtomicReference;

public final class JsEvaluatorImpl implements JsEvaluatorInterface {

	public JsEvaluatorProvider provider = new JsEvaluatorProvider();
	/**
	 * Holds at most one waiting callback, and the bridge empties the slot when a result arrives.
	 */
	public AtomicReference<JsCallback> pendingCallback = new AtomicReference<>(null);
	public WebViewHolder webViewHolder;
	public final Context context;

	public JsEvaluatorImpl(Context context) {
		this.context = context;
	}
}
