/*
 * Shows the team page inside a WebView. onCreateView inflates the layout, starts the loading dots
 * and calls loadTeamPage, which picks a page by YunXiaoApp.launchCount, loads it, enables
 * JavaScript, copies a cookie onto the page URL and installs the two clients; TeamChromeClient
 * hides the dots once loading reaches 100.
 */
package com.rensatra.yunxiao.fragment.developerfrag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.YunXiaoApp;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

/**
 * 我的团队
 */
public class MyTeamFrag extends Fragment {
    /**
     * Package-visible so TeamChromeClient can hide it.
     */
    DilatingDotsProgressBar progressBar;
    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    private void loadTeamPage() {
        String url = null;
        // launchCount 0 picks the first team page; any other value picks the agency team page;
        // both carry isfromapp=1.
        if (YunXiaoApp.launchCount == 0) {
            url = "http://app.example/cloud_sales/myteam?isfromapp=1";
        } else {
            url = "http://app.example/cloud_sales/agency/myteam?isfromapp=1";
        }

        webView.loadUrl(url);

        webView.getSettings().setJavaScriptEnabled(true);//webView与js交互
        syncCookies(this.getActivity(), url);

        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebViewClient(new TeamWebViewClient(this));

        webView.setWebChromeClient(new TeamChromeClient(this));

    }

    private void syncCookies(Context context, String url) {

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // getCookie is given the literal string cookie as its URL; the result gets a domain
        // attribute appended, is set on the page URL, and sync flushes the cookie store.
        String oldCookie = cookieManager.getCookie("cookie");//后面addCookie即是重置cookie，得先取出之前的cookie

        StringBuilder sbCookie = new StringBuilder();
        sbCookie.append(oldCookie);

        String cookieValue = sbCookie.toString();
        cookieValue += ";";
        cookieValue += "domain=app.example";

        cookieManager.setCookie(url, cookieValue);
        CookieSyncManager.getInstance().sync();

    }

    private void initViews(View t) {
        progressBar = (DilatingDotsProgressBar) t.findViewById(R.id.myProgress);
        webView = (WebView) t.findViewById(R.id.webView);
        progressBar.showNow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View t = View.inflate(getActivity(), R.layout.frag_myteam, null);
        initViews(t);
        loadTeamPage();
        return t;
    }

}
