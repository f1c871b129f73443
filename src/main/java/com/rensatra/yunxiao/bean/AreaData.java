/*
 * Plain holder for one region record: a long id plus region, parent and name strings, with no
 * checks on what is stored.
 */
package com.rensatra.yunxiao.bean;

public class AreaData {

	private long id;
	private String region_id;
	private String parent_id;
	private String region_name;

	public long getId() {
		return id;
	}

	public String getParent_id() {
		return parent_id;
	}

	public String getRegion_id() {
		return region_id;
	}

	public String getRegion_name() {
		return region_name;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}

	public void setRegion_id(String region_id) {
		this.region_id = region_id;
	}

	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}

	@Override
	public String toString() {
		// Null string fields appear as "null" in the result, since string concatenation prints
		// them that way.
		return "AreaData [id=" + id + ", region_id=" + region_id
				+ ", parent_id=" + parent_id + ", region_name=" + region_name
				+ "]";
	}

}
