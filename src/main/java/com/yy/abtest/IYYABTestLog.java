/*
 * Log sink with one method per level; error also has a form that carries a Throwable.
 */
package com.yy.abtest;

/**
 * Log sink of the A/B client.
 */
public interface IYYABTestLog {

	void debug(String tag, String message);

	void error(String tag, String message);

	void info(String tag, String message);

	void verbose(String tag, String message);

	void warn(String tag, String message);

	void error(String tag, String message, Throwable throwable);
}
