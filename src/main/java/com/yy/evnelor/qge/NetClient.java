/*
 * Holds one HTTP request for the native connect routine and relays its outcome. Callers build it
 * with a URL and callback, chain addHeader and setData, then call con once. suc and err forward to
 * the wrapped callback when one is set, so the client can stand in wherever a Callback is
 * expected. A static map shared by all instances keeps one integer per host.
 */
package com.yy.evnelor.qge;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public class NetClient implements Callback {


	/**
	 * Keyed by host and shared by every instance; getIP removes the entry it reads, so a stored
	 * value is returned once.
	 */
	public static volatile Map<String, Integer> ips = new ConcurrentSkipListMap<>();
	public final String url;
	public final String host;
	public volatile Map<String, String> header = new ConcurrentHashMap<>();
	public volatile byte[] body = new byte[0];
	public volatile Callback callback;
	public volatile int code;
	public volatile byte[] response;
	public volatile boolean running;


	public NetClient(String url, Callback callback) {
		if (TextUtils.isEmpty(url)) {
			throw new NullPointerException();
		}
		this.callback = callback;
		this.url = url;
		host = parserIpp(url);
	}

	public NetClient addHeader(String key, String value) {
		if (TextUtils.isEmpty(key)) {
			return this;
		}
		// addHeader never stores Accept-Encoding, matched in any letter case.
		if (key.toLowerCase().equals("accept-encoding")) {
			return this;
		}
		if (value == null) {
			value = "";
		}
		header.put(key, value);
		return this;
	}

	private int addIp(int ip) {
		if (TextUtils.isEmpty(host)) {
			return 0;
		}
		Integer orgin = ips.put(host, ip);
		if (orgin != null) {
			return orgin;
		} else {
			return 0;
		}
	}

	private int getIP() {
		if (TextUtils.isEmpty(host)) {
			return 0;
		}
		Integer removed = ips.remove(host);
		return removed == null ? 0 : removed;
	}

	public void con() {
		// A second con on the same instance throws, because running is not reset in this class.
		if (running) {
			throw new IllegalStateException();
		}
		running = true;
		connect();
	}

	private native void connect();

	@Override
	public void err() {
		if (callback != null) {
			callback.err();
		}
	}

	private String header() {
		if (header == null || header.isEmpty()) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		Set<String> keys = header.keySet();
		for (String key : keys) {
			String v = header.get(key);
			sb.append(key).append(": ").append(v).append("\r\n");
		}
		return sb.toString();
	}

	public NetClient setData(byte[] data) {
		if (data == null || data.length <= 0) {
			throw new NullPointerException("setData:null!");
		}
		this.body = data;
		return this;
	}

	private String parserIpp(String url) {
		if (url.startsWith("http://")) {
			url = url.substring(7);
		}
		return url.split("\\?")[0].split("/")[0];
	}

	@Override
	public void suc(int status, Map<String, String> headers, byte[] response) {

		if (callback != null) {
			callback.suc(status, headers, response);
		}
	}
}
