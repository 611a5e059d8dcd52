/*
 * Exposes one JavaScript method, wxlogin, which starts WeChat authorization through the owning
 * view; the page later receives the result through wxLoginCallBack.
 */
package cn.pelnevik.www.covermedia.ui.widget.webview;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

public class JsBridge {
	public static String interfaceName="android";
	private SafeWebView webView;
	private Handler handler;
	JsBridge(SafeWebView webView){
		new Gson();
		this.webView = webView;
		handler = new Handler();
	}

	@JavascriptInterface
	public void wxlogin(){
		JSMethod.BaseParams params = new JSMethod.BaseParams();
		params.callback = "wxLoginCallBack";
		// JavaScript interface calls arrive off the view's thread, so the work is posted to the
		// handler created with the bridge.
		handler.post(new Runnable() {
			@Override
			public void run() {
				webView.wxLogin(params);
			}
		});
	}
}
