/*
 * Mutable bean for one user's account record: Gson fills the fields by reflection or callers use
 * the setters, the matching getters read them back, and toString gives a short summary. No method
 * checks or converts a value, so each getter returns exactly what the last parse or setter stored.
 */
package com.rensatra.yunxiao.bean;

/**
 * Plain holder with snake_case fields. When Gson reads it, as JsonUtils.fromJson does, each field
 * is matched to a JSON key by its exact name. A renamed field is left at its default: 0 for
 * numbers, null for strings.
 */
public class UserData
{
	private String company;
	/**
	 * crm_id, id, team_num and use_day are long, so ids beyond int range still fit. A fractional
	 * JSON number in any of them makes Gson throw, and the whole parse then fails.
	 */
	private long crm_id;
	private String head_pic;
	private long id;
	/**
	 * is_expand_weike and is_export are ints, not booleans. A JSON true or false here fails the
	 * whole Gson parse, and fromJson then returns null.
	 */
	private int is_expand_weike;
	private int is_export;
	private String key;
	private String mobile;
	private String parent_name;
	private String position;
	private String project_name;
	private String qrcode;
	private String qroce;
	private String real_name;
	/**
	 * status has no range check. Gson leaves it 0 when the key is absent, so a stored 0 cannot be
	 * told apart from a missing key.
	 */
	private int status;
	private long team_num;
	private String url;
	private String url_app;
	private long use_day;
	private String yx_id;
	
	/**
	 * Gson reads and writes the fields directly, not through these accessors, so their underscore
	 * names do not affect JSON mapping.
	 */
	public String getCompany()
	{
		return company;
	}
	public long getCrm_id()
	{
		return crm_id;
	}
	public String getHead_pic()
	{
		return head_pic;
	}
	public long getId()
	{
		return id;
	}
	public int getIs_expand_weike()
	{
		return is_expand_weike;
	}
	public int getIs_export()
	{
		return is_export;
	}
	public String getKey()
	{
		return key;
	}
	public String getMobile()
	{
		return mobile;
	}
	public String getParent_name()
	{
		return parent_name;
	}
	public String getPosition()
	{
		return position;
	}
	public String getProject_name()
	{
		return project_name;
	}
	public String getQrcode()
	{
		return qrcode;
	}
	public String getQroce()
	{
		return qroce;
	}
	public String getReal_name()
	{
		return real_name;
	}
	public int getStatus()
	{
		return status;
	}
	public long getTeam_num()
	{
		return team_num;
	}
	public String getUrl()
	{
		return url;
	}
	public String getUrl_app()
	{
		return url_app;
	}
	public long getUse_day()
	{
		return use_day;
	}
	public String getYx_id()
	{
		return yx_id;
	}
	/**
	 * Setters store the value as given, with no validation, and null strings are accepted.
	 */
	public void setCompany(String company)
	{
		this.company = company;
	}
	public void setCrm_id(long crm_id)
	{
		this.crm_id = crm_id;
	}
	public void setHead_pic(String head_pic)
	{
		this.head_pic = head_pic;
	}
	public void setId(long id)
	{
		this.id = id;
	}
	public void setIs_expand_weike(int is_expand_weike)
	{
		this.is_expand_weike = is_expand_weike;
	}
	public void setIs_export(int is_export)
	{
		this.is_export = is_export;
	}
	public void setKey(String key)
	{
		this.key = key;
	}
	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}
	public void setParent_name(String parent_name)
	{
		this.parent_name = parent_name;
	}
	public void setPosition(String position)
	{
		this.position = position;
	}
	public void setProject_name(String project_name)
	{
		this.project_name = project_name;
	}
	public void setQrcode(String qrcode)
	{
		this.qrcode = qrcode;
	}
	public void setQroce(String qroce)
	{
		this.qroce = qroce;
	}
	public void setReal_name(String real_name)
	{
		this.real_name = real_name;
	}
	public void setStatus(int status)
	{
		this.status = status;
	}
	public void setTeam_num(long team_num)
	{
		this.team_num = team_num;
	}
	public void setUrl(String url)
	{
		this.url = url;
	}
	public void setUrl_app(String url_app)
	{
		this.url_app = url_app;
	}
	public void setUse_day(long use_day)
	{
		this.use_day = use_day;
	}
	public void setYx_id(String yx_id)
	{
		this.yx_id = yx_id;
	}
	@Override
	public String toString()
	{
		// Prints only nine of the twenty fields. id, key, status, project_name, qrcode, qroce,
		// url, url_app, yx_id, is_export and is_expand_weike are left out, and null strings print
		// as "null".
		return "UserData [head_pic=" + head_pic + ", parent_name="
				+ parent_name + ", real_name=" + real_name + ", team_num="
				+ team_num + ", position=" + position + ", crm_id=" + crm_id
				+ ", use_day=" + use_day + ", mobile=" + mobile + ", company="
				+ company + "]";
	}
	
	
}
