/*
 * A response as seen by the client: its body text and status code.
 */
package com.yy.abtest.http;

public interface IResponse {

	String getBody();

	int getCode();
}
