/*
 * Mutable holder for a group name, base URL, scene number and group remark. It is read and written
 * only through getters and setters, and none of them validates its value.
 */
package com.norlarix.blibaomerchant.wxapi;

public class WxBean {
	/**
	 * Each String field stays null until its setter is called.
	 */
	private String groupName;
	private String baesURL;
	/**
	 * Stays 0 until setScene is called, and any int is accepted.
	 */
	private int scene;
	private String groupRemark;

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getBaesURL() {
		return baesURL;
	}

	public void setBaesURL(String baesURL) {
		this.baesURL = baesURL;
	}

	public int getScene() {
		return scene;
	}

	public void setScene(int scene) {
		this.scene = scene;
	}

	public String getGroupRemark() {
		return groupRemark;
	}

	public void setGroupRemark(String groupRemark) {
		this.groupRemark = groupRemark;
	}
}
