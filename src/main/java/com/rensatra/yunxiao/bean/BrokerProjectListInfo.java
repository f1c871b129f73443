/*
 * Pairs a StateInfo with a list of BrokerProjectData; unlike BrokerProjectList, it holds a bare
 * list rather than a paged wrapper.
 */
package com.rensatra.yunxiao.bean;

import java.util.ArrayList;

public class BrokerProjectListInfo {
    private StateInfo state;
    private ArrayList<BrokerProjectData> data;

    public ArrayList<BrokerProjectData> getData() {
        return data;
    }

    public StateInfo getState() {
        return state;
    }

    public void setData(ArrayList<BrokerProjectData> data) {
        this.data = data;
    }

    public void setState(StateInfo state) {
        this.state = state;
    }

    /**
     * A null list prints as null; a non-null one prints each element's own toString.
     */
    @Override
    public String toString() {
        return "BrokerProjectListInfo [state=" + state + ", data=" + data + "]";
    }
}
