/*
 * Holds a user's contact details and mobile carrier code; getCarrierName turns that code into a
 * short label.
 */
package com.branelia.kf7.model;

public final class CarrierInfo {
	private int id;
	/**
	 * 用户
	 */
	private Hero owner;
	private String phone;
	private String email;
	/**
	 * 1 神州行 2 联通 3 电信
	 */
	private byte carrier;
	
	public int getId() {
		return id;
	}

	public void setCarrier(byte carrier) {
		this.carrier = carrier;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setOwner(Hero owner) {
		this.owner = owner;
	}

	public void setEmail(String email) {
		this.email = email;
	}
	
	public byte getCarrier(){
		return carrier;
	}

	public void setPhone(String tel) {
		this.phone = tel;
	}
	
	/**
	 * Codes 1, 2 and 3 map to SZX, UNICOM and TELECOM; any other value, including the default 0 of
	 * an unset byte, yields "unknown".
	 */
	public String getCarrierName(){
		String name = "unknown";
		switch (carrier) {
		case 1:
			name = "SZX";
			break;
		case 2:
			name = "UNICOM";
			break;
		case 3:
			name = "TELECOM";
			break;
		}
		return name;
	}

	public String getEmail() {
		return email;
	}

	public String getPhone() {
		return phone;
	}

	public Hero getOwner() {
		return owner;
	}
	

}
