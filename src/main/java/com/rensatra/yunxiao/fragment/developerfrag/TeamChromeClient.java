/*
 * Hides the team fragment's loading dots once the page reports progress 100; any lower progress
 * value leaves them showing.
 */
package com.rensatra.yunxiao.fragment.developerfrag;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class TeamChromeClient extends WebChromeClient {
    final MyTeamFrag frag;

    TeamChromeClient(MyTeamFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100)
            frag.progressBar.hideNow();

    }
}
