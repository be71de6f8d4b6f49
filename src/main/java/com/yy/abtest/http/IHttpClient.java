package com.yy.abtest.http;

/**
 * Issues the client's GET requests; an app may pass its own through the config.
 */
public interface IHttpClient {

	void get(IRequest request, IHttpCallback callback);
}
