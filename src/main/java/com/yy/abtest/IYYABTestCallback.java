package com.yy.abtest;

/**
 * Receives an experiment's value; null when the experiment has no config.
 */
public interface IYYABTestCallback {

	void onCallback(String value);
}
