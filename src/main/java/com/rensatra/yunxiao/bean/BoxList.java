/*
 * Response type extending BaseRespond with two levels of inner classes: Data holds a logo and a
 * list of DataBox entries, each with an id, logo, title and string array.
 */
package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

import java.util.List;

public class BoxList extends BaseRespond {
	
	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public class Data {
		
		private List<DataBox> data;
		private String logo;
		
		public List<DataBox> getData() {
			return data;
		}
		public String getLogo() {
			return logo;
		}
		public void setData(List<DataBox> data) {
			this.data = data;
		}
		public void setLogo(String logo) {
			this.logo = logo;
		}

		/**
		 * DataBox is an inner class of the inner class Data, so creating one needs a Data
		 * instance, which itself needs a BoxList.
		 */
		public class DataBox {
			
			private int id;
			private String logo;
			private String[] sign;
			private String title;
			
			public int getId() {
				return id;
			}
			public String getLogo() {
				return logo;
			}
			public String[] getSign() {
				return sign;
			}
			public String getTitle() {
				return title;
			}
			public void setId(int id) {
				this.id = id;
			}
			public void setLogo(String logo) {
				this.logo = logo;
			}
			public void setSign(String[] sign) {
				this.sign = sign;
			}
			public void setTitle(String title) {
				this.title = title;
			}
			
		}
		
	}

}
