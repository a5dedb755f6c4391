package com.fenvilio.shopmanager.home.fragment;

/**
 * The product page's parameters tab: the parameters HTML given as argument "ggcs".
 */
public class ParameterFragment extends IntroduceFragment {

    @Override
    protected String argument() {
        return "ggcs";
    }
}
