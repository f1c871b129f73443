/*
 * Pairs a StateInfo with one page of search results held in BrokerProjectListData, as two
 * independently settable fields that are null until set.
 */
package com.rensatra.yunxiao.bean;

public class BrokerProjectList {
    private StateInfo state;
    private BrokerProjectListData data;

    public BrokerProjectListData getData() {
        return data;
    }

    public StateInfo getState() {
        return state;
    }

    public void setData(BrokerProjectListData data) {
        this.data = data;
    }

    public void setState(StateInfo state) {
        this.state = state;
    }

    /**
     * Delegates to the toString of both parts; a null part prints as null.
     */
    @Override
    public String toString() {
        return "BrokerProjectList [state=" + state + ", data=" + data + "]";
    }
}
