/*
 * Pairs a StateInfo with a list of AreaData records; the list is stored and returned as the same
 * reference, not copied.
 */
package com.rensatra.yunxiao.bean;

import java.util.ArrayList;

public class AreaInfo {

	private StateInfo state;
	private ArrayList<AreaData> data;

	public ArrayList<AreaData> getData() {
		return data;
	}

	public StateInfo getState() {
		return state;
	}

	public void setData(ArrayList<AreaData> data) {
		this.data = data;
	}

	public void setState(StateInfo state) {
		this.state = state;
	}

	@Override
	public String toString() {
		return "AreaInfo [state=" + state + ", data=" + data + "]";
	}

}
