/*
 * Single callback that the activity hosting a BaseWorkBenchFrag must implement, because onAttach
 * casts the activity to it.
 */
package com.rensatra.yunxiao.fragment;

public interface WorkBenchCallback {
        public void onDataChanged();
    }
