/*
 * Holds one report record as flat mutable properties: three long ids (id, cuid, project_id) and
 * fourteen strings, among them province, city, area, the house_ fields, real_name and the created
 * and updated times. Each getter returns its field as stored and each setter overwrites it without
 * checks, so the strings keep whatever format the caller supplied.
 */
package com.rensatra.yunxiao.bean;

/**
 * Before any setter runs, the three longs read 0 and every string reads null.
 */
public class ReportData {
	
	private String age_bracket;
	
	/**
	 * aire and dwon are kept as named; getAire and getDwon expose bean properties called aire and
	 * dwon.
	 */
	private String aire;
	
	private String area;
	
	private String city;
	
	/**
	 * created_at and updated_at are strings, so ordering or date arithmetic needs the caller to
	 * parse them first.
	 */
	private String created_at;
	
	private long cuid;
	
	private String degrees;
	
	private String dwon;
	
	private String house_purpose;
	
	private String house_stru;
	
	private String house_type;
	
	/**
	 * id and cuid are separate longs; nothing here ties cuid to any other record.
	 */
	private long id;
	
	private String position;
	
	private long project_id;
	
	private String province;
	
	private String real_name;
	
	private String updated_at;

	public String getAge_bracket() {
		return age_bracket;
	}

	public String getAire() {
		return aire;
	}

	public String getArea() {
		return area;
	}

	public String getCity() {
		return city;
	}

	public String getCreated_at() {
		return created_at;
	}

	public long getCuid() {
		return cuid;
	}

	public String getDegrees() {
		return degrees;
	}

	public String getDwon() {
		return dwon;
	}

	public String getHouse_purpose() {
		return house_purpose;
	}

	public String getHouse_stru() {
		return house_stru;
	}

	public String getHouse_type() {
		return house_type;
	}

	public long getId() {
		return id;
	}

	public String getPosition() {
		return position;
	}

	public long getProject_id() {
		return project_id;
	}

	public String getProvince() {
		return province;
	}

	public String getReal_name() {
		return real_name;
	}

	public String getUpdated_at() {
		return updated_at;
	}

	public void setAge_bracket(String age_bracket) {
		this.age_bracket = age_bracket;
	}

	public void setAire(String aire) {
		this.aire = aire;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public void setCuid(long cuid) {
		this.cuid = cuid;
	}

	public void setDegrees(String degrees) {
		this.degrees = degrees;
	}

	public void setDwon(String dwon) {
		this.dwon = dwon;
	}

	public void setHouse_purpose(String house_purpose) {
		this.house_purpose = house_purpose;
	}

	public void setHouse_stru(String house_stru) {
		this.house_stru = house_stru;
	}

	public void setHouse_type(String house_type) {
		this.house_type = house_type;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setProject_id(long project_id) {
		this.project_id = project_id;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

	public void setUpdated_at(String updated_at) {
		this.updated_at = updated_at;
	}

}
