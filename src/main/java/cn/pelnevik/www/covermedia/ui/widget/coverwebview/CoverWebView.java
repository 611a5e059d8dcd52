/*
 * A WebView for article pages adds image taps, local image swapping, link routing and a horizontal
 * touch lock. After each page finishes, injected JavaScript tags every img with its index and
 * reports taps through the imagelistener bridge to ImageItemListener. Image files come from a
 * ResourceDownloader: each onFileReady records the index and path in imagePaths and rewrites that
 * img's src. replaceImageSources reapplies all recorded paths after a load, so files that arrived
 * early still show. CoverWebViewClient posts a WebViewLayoutFinishEvent with the load result and
 * turns every navigation into an activity launch.
 */
package cn.pelnevik.www.covermedia.ui.widget.coverwebview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.event.WebViewLayoutFinishEvent;
import cn.pelnevik.www.covermedia.ui.activity.NewActiveContainerActivity;
import cn.pelnevik.www.covermedia.ui.activity.WebViewActivity;
import cn.pelnevik.www.covermedia.ui.activity.WikiActivity;
import cn.pelnevik.www.covermedia.ui.widget.webview.SafeWebView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

/**
 * 此控件是用来显示新闻网页的控件
 */
public class CoverWebView extends SafeWebView implements
        ResourceDownloader.DownloadListener2 {
    private CoverWebViewClient webViewClient;
    private WebSettings webSettings;

    /**
     * Filled by onFileReady and read back by replaceImageSources after each load.
     */
    private SparseArray<String> imagePaths;
    private float touchDownX;
    private boolean pageLoaded;
    private ImageItemListener imageItemListener;
    private String[] localImagePaths;

    /**
     * Stays null when the class or field cannot be found, in which case destroy skips clearing it.
     */
    private static Field browserConfigCallbackField;
    private ResourceDownloader imageCacheHelper;

    static {
        // The lookup runs once per class load, and any failure is swallowed so that the view can
        // still be built.
        try {
            Class browserFrameClass = Class.forName("android.webkit.BrowserFrame");
            browserConfigCallbackField = browserFrameClass.getDeclaredField("sConfigCallback");
            browserConfigCallbackField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    /**
     * Each img gets its index as a data property, so a tap on the third image calls
     * openImage("2"); this needs the imagelistener bridge added in init.
     */
    private void injectImageClickScript() {
        final String script = "javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\");" +
                "var imgurl='';" +
                " for(var i=0;i<objs.length;i++) " +
                " {objs[i].data=i+'';    objs[i].onclick=function() " +
                "     {" +
                "          window.imagelistener.openImage(this.data);" +
                "      }  " +
                "}" +
                "})()";
        loadUrl(script);
    }

    private void replaceImageSources() {
        post(new Runnable() {
            @Override
            public void run() {
                if (imagePaths.size() == 0) return;
                final StringBuffer script = new StringBuffer("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); ");
                for(int i=0;i<imagePaths.size();i++){
                    script.append("var obj"+i+"=objs["+imagePaths.keyAt(i)+"];");
                    script.append("if(typeof(obj"+i+")!==\'undefined\') {");
                    script.append("var imgSrc =obj"+i+".getAttribute(\"src\");");
                    script.append("if(\""+imagePaths.valueAt(i)+"\"!==imgSrc){");
                    script.append("obj"+i+".setAttribute(\"src\",\"file://"+imagePaths.valueAt(i)+"\");}");
                    script.append("}");
                }
                script.append("})()");
                CoverWebView.this.loadUrl(script.toString());
            }
        });

    }

    public CoverWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void init() {
        //the key is the image position in the page, the value is its local file path
        imagePaths = new SparseArray<>();
        webViewClient = new CoverWebViewClient();
        this.setPadding(0, 0, 0, 0);
        webSettings = this.getSettings();
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        MyLog myLog = new MyLog();
        // Both bridges are registered before any page loads; HtmlViewer and imagelistener are the
        // names page scripts call.
        this.addJavascriptInterface(myLog, "HtmlViewer");
        ImageJavascriptInterface imageLoader = new ImageJavascriptInterface();
        this.addJavascriptInterface(imageLoader, "imagelistener");
        //File-scheme pages may not read content from other origins
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        this.setWebViewClient(webViewClient);
        // This helper reports to onFileReady; setLocalImagePaths replaces it with a fresh one.
        imageCacheHelper = new ResourceDownloader();
        imageCacheHelper.setListener(this);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(false);
        // Multi-touch events are consumed so the page never sees them. For move, up and cancel the
        // x is reset to the down point, so the page sees only vertical movement. Returning false
        // lets the WebView handle the adjusted event.
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getPointerCount() > 1) return true;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                        event.setLocation(touchDownX, event.getY());
                        break;
                }
                return false;
            }
        });
    }

    /**
     * this is a callback method
     *
     * @param dataSet the local file path followed by the image position
     */
    @Override
    public void onFileReady(final String... dataSet) {
        // dataSet[0] is the path and dataSet[1] the img index as text. The swap waits 200 ms; if
        // dataSet holds fewer than two items, building the script throws inside the try and
        // nothing is sent.
        if(dataSet!=null && dataSet.length>=2){
            imagePaths.put(Integer.parseInt(dataSet[1]),dataSet[0]);
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    loadUrl("javascript:(function(){" +
                            "var objs = document.getElementsByTagName(\"img\"); " +
                            "var obj=objs["+dataSet[1]+"];" +
                            "if(typeof(obj)=='undefined')" +
                            " return;" +
                            "var imgSrc =objs["+dataSet[1]+"].getAttribute(\"src\");" +
                            "if(\""+dataSet[0]+"\"!==imgSrc){" +
                            "objs["+dataSet[1]+"].setAttribute(\"src\",\"file://" +dataSet[0]+"\");}" +
                            "})()");
                } catch (Exception e) {
                }
            }
        },200);

    }

    /**
     * Null or empty input is ignored and keeps the old helper; otherwise a fresh helper starts
     * loading all paths, each reported through onFileReady.
     */
    public void setLocalImagePaths(String[] localImagePaths) {
        if(localImagePaths==null || localImagePaths.length==0) return;
        this.localImagePaths = localImagePaths;
        imageCacheHelper = new ResourceDownloader();
        imageCacheHelper.setListener(this);
        imageCacheHelper.downloadAll(localImagePaths);
    }

    @Override
    public void destroy() {
        // Listeners are cleared before super.destroy, and then the static frame field is reset; a
        // failure there is rethrown as a RuntimeException.
        imageCacheHelper.prefetch(localImagePaths);
        this.setListener(null);
        imageCacheHelper.setListener(null);
        this.setWebChromeClient(null);
        webViewClient = null;
        imageCacheHelper = null;
        removeAllViews();
        super.destroy();
        try {
            if (browserConfigCallbackField != null)
                browserConfigCallbackField.set(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void setListener(ImageItemListener imageItemListener) {
        this.imageItemListener = imageItemListener;
    }

    public void setTextSize(WebSettings.TextSize fontSize) {
        webSettings.setTextSize(fontSize);
    }

    public class CoverWebViewClient extends WebViewClient {
        /**
         * Reset on each page start and set on a load error, so onPageFinished reports success only
         * for loads without an error.
         */
        boolean isError = false;
        @Override
        @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            pageLoaded = true;
            // JavaScript is re-enabled before the injected scripts run, since both depend on it.
            webSettings.setJavaScriptEnabled(true);
            injectImageClickScript();
            replaceImageSources();
            if (!isError){
                EventBus.getDefault().post(new WebViewLayoutFinishEvent(true));
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            pageLoaded = false;
            isError = false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            isError = true;
            EventBus.getDefault().post(new WebViewLayoutFinishEvent(false));
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Only this exact URL is served from the bundled GIF; if the asset can't be opened,
            // the request falls through to the default handling.
            if (url.equals("file:///default_cover")) {

                try {
                    InputStream assetInputStream = FMApplication.getInstance().getAssets().open("default_cover_webview.gif");
                    return new WebResourceResponse("image/gif", "UTF-8", assetInputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every branch returns true, so the WebView itself never navigates, and an empty URL
            // opens nothing.
            if (TextUtils.isEmpty(url)) return true;
            Intent intent;
            if(url.indexOf("activity://")==0){
                url = url.substring(11);
                if(Build.VERSION.SDK_INT< Build.VERSION_CODES.KITKAT){
                    try {
                        String[] items = url.split("//", 2);
                        if (items != null && items.length == 2) {
                            String scheme = items[0].substring(items[0].length() - 1);
                            if(!":".equals(scheme))
                                url = items[0] + "://" + items[1];
                        }
                    }catch (Exception e){}
                }
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("URL", url.toString());
                intent.putExtra("title", "  ");
                intent.putExtra("back", true);
                context.startActivity(intent);
                return true;
            }else if(url.indexOf("wiki://")==0){
                String title = url.substring(7);
                intent = new Intent(context, WikiActivity.class);
                intent.putExtra("URL",title);
                context.startActivity(intent);
                return true;
            }
            // Any other URL opens in NewActiveContainerActivity with a blank title and the back
            // flag set.
            intent = new Intent(context, NewActiveContainerActivity.class);
            intent.putExtra("URL", url);
            intent.putExtra("title",  "  ");
            intent.putExtra("back", true);
            context.startActivity(intent);
            return true;
        }
    }

    public interface ImageItemListener {
        void onClick(int position);
    }

    public class ImageJavascriptInterface {
        @JavascriptInterface
        public void openImage(String position) {
            // The index comes from the data property set by injectImageClickScript; a value that
            // is not a number throws NumberFormatException.
            if (imageItemListener != null) imageItemListener.onClick(Integer.parseInt(position));
        }
    }

    class MyLog {
        @JavascriptInterface
        public void showHTML(final String html) {
            // Shows the text the page passes to HtmlViewer.showHTML as a long toast.
            Toast.makeText(context, html, Toast.LENGTH_LONG).show();
        }
    }

}
