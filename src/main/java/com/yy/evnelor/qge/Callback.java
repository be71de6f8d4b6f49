/*
 * Delivers a request's outcome: status, headers and body, or an error.
 */
package com.yy.evnelor.qge;

import java.util.Map;

public interface Callback {

	void suc(int status, Map<String, String> headers, byte[] response);
	void err();
}
