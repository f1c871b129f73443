package com.rensatra.yunxiao.bean;

import com.support.framework.net.base.BaseRespond;

import java.util.List;

/**
 * Lucky draw data: the prizes of the grid, the rule text (HTML) and the share fields.
 */
public class BoxLottery extends BaseRespond {

	private Data data;

	public Data getData() {
		return data;
	}

	/**
	 * Static, so that the nested Product can be static and made with new Product().
	 */
	public static class Data extends BoxShareData {

		private List<Product> product;
		private String rule;

		public List<Product> getProduct() {
			return product;
		}

		public String getRule() {
			return rule;
		}

		public static class Product {

			private String name;
			private String logo;

			public String getName() {
				return name;
			}

			public String getLogo() {
				return logo;
			}

		}

	}

}
