package com.rensatra.yunxiao.bean;

/**
 * One project of the broker's project list (prefs "projectList").
 */
public class BrokerProjectData {
    private String project_name;

    public String getProject_name() {
        return project_name;
    }
}
