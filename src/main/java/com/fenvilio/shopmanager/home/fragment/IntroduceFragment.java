package com.fenvilio.shopmanager.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * The product page's details tab: the details HTML given as argument "xqjs".
 */
public class IntroduceFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView web = new WebView(getActivity());
        String html = getArguments().getString(argument());
        web.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "UTF-8", null);
        return web;
    }

    /** The argument that holds the HTML. */
    protected String argument() {
        return "xqjs";
    }
}
