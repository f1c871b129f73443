/*
 * Holds four long counters, manager_total, manager_tuozhan, manager_baobei and manager_chengjiao,
 * read and written through pass-through accessors.
 */
package com.rensatra.yunxiao.bean;

public class ConsumerData {
    /**
     * Each counter is independent and defaults to 0; manager_total is not computed from the other
     * three, so it need not equal their sum. With no toString override, printing shows only
     * Object.toString.
     */
    private long manager_total;
    private long manager_tuozhan;
    private long manager_baobei;
    private long manager_chengjiao;

    public long getManager_baobei() {
        return manager_baobei;
    }

    public long getManager_chengjiao() {
        return manager_chengjiao;
    }

    public long getManager_total() {
        return manager_total;
    }

    public long getManager_tuozhan() {
        return manager_tuozhan;
    }

    public void setManager_baobei(long manager_baobei) {
        this.manager_baobei = manager_baobei;
    }

    public void setManager_chengjiao(long manager_chengjiao) {
        this.manager_chengjiao = manager_chengjiao;
    }

    public void setManager_total(long manager_total) {
        this.manager_total = manager_total;
    }

    public void setManager_tuozhan(long manager_tuozhan) {
        this.manager_tuozhan = manager_tuozhan;
    }
}
