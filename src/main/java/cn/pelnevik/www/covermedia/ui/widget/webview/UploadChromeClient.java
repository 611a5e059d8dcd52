/*
 * Opens the system file picker when a page asks for a file, and passes the page's result callback
 * to the hosting UploadMonitor, which must deliver the chosen file back. Lollipop and later use
 * onShowFileChooser with a Uri-array callback, while older WebViews call the openFileChooser
 * overloads with a single-Uri callback. Without a monitor or an activity, no picker opens.
 */
package cn.pelnevik.www.covermedia.ui.widget.webview;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class UploadChromeClient extends WebChromeClient{
    private ValueCallback<Uri> uriCallback; // 来自网页的上传文件回调
    private ValueCallback<Uri[]> uriArrayCallback; // 来自网页的上传文件回调
    SafeWebView.UploadMonitor uploadMonitor;

    public UploadChromeClient(SafeWebView.UploadMonitor uploadMonitor) {
        this.uploadMonitor = uploadMonitor;
    }
    /**
     * Starts the chooser from the monitor's activity with request code 10000, which the host's
     * result handling must match.
     */
    private void openChooser(String acceptType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(acceptType);
        if (uploadMonitor != null && uploadMonitor.getActivity() != null)
            uploadMonitor.getActivity().startActivityForResult(Intent.createChooser(intent, "文件选择"), 10000);
    }

    private void openDefaultChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        if (uploadMonitor != null && uploadMonitor.getActivity() != null)
            uploadMonitor.getActivity().startActivityForResult(Intent.createChooser(intent, "文件选择"), 10000);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        uriArrayCallback = filePathCallback;
        if (uploadMonitor != null) {
            uploadMonitor.setUploadMessageAboveL(filePathCallback);
        }
        if (fileChooserParams.getAcceptTypes().length > 0 && !TextUtils.isEmpty(fileChooserParams.getAcceptTypes()[0])) {
            openChooser(fileChooserParams.getAcceptTypes()[0]);
        } else {
            openDefaultChooser();
        }
        return true;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        uriCallback = uploadMsg;
        if (uploadMonitor != null) {
            uploadMonitor.setUploadMessage(uploadMsg);
        }
        openDefaultChooser();
    }

    /**
     * An empty or null acceptType falls back to the any-type chooser.
     */
    public void openFileChooser(ValueCallback valueCallback, String acceptType) {
        uriCallback = valueCallback;
        if (uploadMonitor != null) {
            uploadMonitor.setUploadMessage(valueCallback);
        }
        if (!TextUtils.isEmpty(acceptType) && !TextUtils.isEmpty(acceptType)) {
            openChooser(acceptType);
        } else {
            openDefaultChooser();
        }
    }

    public void openFileChooser(
            ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        uriCallback = uploadMsg;
        if (uploadMonitor != null) {
            uploadMonitor.setUploadMessage(uploadMsg);
        }
        if (!TextUtils.isEmpty(acceptType) && !TextUtils.isEmpty(acceptType)) {
            openChooser(acceptType);
        } else {
            openDefaultChooser();
        }
    }
}
