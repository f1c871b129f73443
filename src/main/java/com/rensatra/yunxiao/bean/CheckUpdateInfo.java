/*
 * Extends BaseRespond with a Data payload of four String values: is_force_update, change_history,
 * version and update_status.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

public class CheckUpdateInfo extends BaseRespond {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class, so each instance holds a hidden reference to an enclosing
     * CheckUpdateInfo. Code outside CheckUpdateInfo cannot create one with plain new Data(); it
     * needs outer.new Data().
     */
    public class Data {
        /**
         * All four values, including is_force_update and update_status, are Strings; nothing here
         * parses them to boolean or number, so callers compare text.
         */
        private String is_force_update;
        private String change_history;
        private String version;
        private String update_status;

        public String getChange_history() {
            return change_history;
        }

        public String getIs_force_update() {
            return is_force_update;
        }

        public String getUpdate_status() {
            return update_status;
        }

        public String getVersion() {
            return version;
        }

        public void setChange_history(String change_history) {
            this.change_history = change_history;
        }

        public void setIs_force_update(String is_force_update) {
            this.is_force_update = is_force_update;
        }

        public void setUpdate_status(String update_status) {
            this.update_status = update_status;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
