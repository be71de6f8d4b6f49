/*
 * Enumerates input kinds a validator can handle, each carrying its string key.
 */
package com.yy.platform.loginlite.validation;

public enum ValidateType {
	PHONENUMBER("phoneNumber");
	public String key;

	ValidateType(String key) {
		this.key = key;
	}
}
