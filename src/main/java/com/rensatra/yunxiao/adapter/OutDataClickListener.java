/*
 * Holds one row's data and, on click, has the adapter request that row's export URL; a new one is
 * built for each bound row.
 */
package com.rensatra.yunxiao.adapter;

import android.view.View;

import com.rensatra.yunxiao.bean.OutData.Data;

class OutDataClickListener implements View.OnClickListener {

    private Data data;
    final OutDataAdapter adapter;

    public OutDataClickListener(OutDataAdapter adapter, Data data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        adapter.startRequest(data.getUrl());
    }
}
