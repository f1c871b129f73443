/*
 * Holds one page of results: the BrokerProjectSearchData items plus the counters total, per_page,
 * current_page, last_page, from and to. Each value is stored exactly as set. No method derives one
 * counter from another or checks the counters against the size of data.
 */
package com.rensatra.yunxiao.bean;

import java.util.ArrayList;

public class BrokerProjectListData {

    private long total;
    private long per_page;
    private long current_page;
    private long last_page;
    private long from;
    private long to;
    /**
     * getData returns this same list reference, so adding to or removing from it changes this
     * object's contents.
     */
    private ArrayList<BrokerProjectSearchData> data;

    public long getCurrent_page() {
        return current_page;
    }

    public ArrayList<BrokerProjectSearchData> getData() {
        return data;
    }

    public long getFrom() {
        return from;
    }

    public long getLast_page() {
        return last_page;
    }

    public long getPer_page() {
        return per_page;
    }

    public long getTo() {
        return to;
    }

    public long getTotal() {
        return total;
    }

    public void setCurrent_page(long current_page) {
        this.current_page = current_page;
    }

    public void setData(ArrayList<BrokerProjectSearchData> data) {
        this.data = data;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public void setLast_page(long last_page) {
        this.last_page = last_page;
    }

    public void setPer_page(long per_page) {
        this.per_page = per_page;
    }

    public void setTo(long to) {
        this.to = to;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    /**
     * Prints all counters and then the list, whose ArrayList toString calls each element's
     * BrokerProjectSearchData toString.
     */
    @Override
    public String toString() {
        return "BrokerProjectListData [total=" + total + ", per_page=" + per_page + ", current_page=" + current_page
                + ", last_page=" + last_page + ", from=" + from + ", to=" + to + ", data=" + data + "]";
    }
}
