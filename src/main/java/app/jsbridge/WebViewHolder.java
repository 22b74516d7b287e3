/*
 * Builds the WebView that runs the scripts, turns JavaScript on and exposes a JsResultBridge to
 * page scripts under the name exampleJsEvaluator.
 */
package app.jsbridge;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class WebViewHolder {
	public WebView webView;

	public WebViewHolder(Context context, JsEvaluatorImpl owner) {
		this.webView = new WebView(context);
		// The view never draws itself; it is used only to run scripts.
		this.webView.setWillNotDraw(true);
		WebSettings settings = this.webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName("utf-8");
		this.webView.addJavascriptInterface(new JsResultBridge(owner), "exampleJsEvaluator");
	}
}
