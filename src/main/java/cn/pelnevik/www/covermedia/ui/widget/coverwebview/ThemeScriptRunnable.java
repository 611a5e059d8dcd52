/*
 * Builds a JavaScript call that paints the page's body and html elements in dark or light colours,
 * chosen by the app's night mode setting, and loads it into the given CoverWebView when run.
 */
package cn.pelnevik.www.covermedia.ui.widget.coverwebview;

import app.common.base.util.theme.NightModeUtils;

class ThemeScriptRunnable implements Runnable{
    final CoverWebView webView;

    ThemeScriptRunnable(CoverWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        // Takes the first body and html elements, so the page must already have a body when this
        // runs.
        final StringBuffer script = new StringBuffer("javascript:(function(){var objs = document.getElementsByTagName(\"body\")[0];");
        script.append("var html = document.getElementsByTagName(\"html\")[0];");
        if (NightModeUtils.isNightMode(webView.context)) {
            script.append("objs.style.background=\"#191919\";");
            script.append("objs.style.color=\"#d1d1d1\";");
            script.append("html.style.background=\"#191919\";");
            script.append("html.style.color=\"#d1d1d1\";");
        } else {
            script.append("objs.style.background=\"#fefefe\";");
            script.append("objs.style.color=\"#474747\";");
            script.append("html.style.background=\"#fefefe\";");
            script.append("html.style.color=\"#474747\";");
        }
        script.append("})()");
        webView.loadUrl(script.toString());
    }
}
