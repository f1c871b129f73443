/*
 * Displays a fixed layout with no data loading or event handling; the view is inflated without a
 * parent, so no parent layout params apply.
 */
package com.rensatra.yunxiao.fragment.brokerfrag;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensatra.yunxiao.R;

public class BroGoldBagFrag extends Fragment{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getActivity(), R.layout.frag_bro_goldbag,null);
    }
}
