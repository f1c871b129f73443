package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

/**
 * Share data of the social broker and shake tools, with the project name they show.
 */
public class BoxEnpandShare extends BaseRespond {

	private Data data;

	public Data getData() {
		return data;
	}

	public class Data extends BoxShareData {

		private String project_name;

		public String getProject_name() {
			return project_name;
		}

		public void setProject_name(String project_name) {
			this.project_name = project_name;
		}

	}

}
