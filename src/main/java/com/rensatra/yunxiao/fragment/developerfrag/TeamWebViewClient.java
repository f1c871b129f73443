/*
 * Keeps link navigation inside the team WebView: each requested URL is loaded into the same view,
 * and returning true stops further handling.
 */
package com.rensatra.yunxiao.fragment.developerfrag;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class TeamWebViewClient extends WebViewClient {
    final MyTeamFrag frag;

    TeamWebViewClient(MyTeamFrag frag) {
        this.frag = frag;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
