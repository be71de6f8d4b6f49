/*
 * Static logging front end. Each message is forwarded, tagged "YYABTestSDK", to the IYYABTestLog
 * set with setLogger. While no logger is set, every level method drops the message silently.
 */
package com.yy.abtest.utils;

import com.yy.abtest.IYYABTestLog;

public class YYSDKLog {

	public static final String tag = "YYABTestSDK";

	/**
	 * Null until setLogger runs. Passing null later turns all logging off again.
	 */
	public static IYYABTestLog mlogger = null;

	
	public static void setLogger(IYYABTestLog logger)
	{
		mlogger = logger;
	}
	
	public static void debug(String log)
	{
		if(mlogger == null)
		{
			return;
		}
		mlogger.debug(tag, log);
	}

	public static void error(String log)
	{
		if(mlogger == null)
		{
			return;
		}
		mlogger.error(tag, log);
	}
	
	public static void info(String log)
	{
		if(mlogger == null)
		{
			return;
		}
		mlogger.info(tag, log);
	}

	public static void verbose(String log)
	{
		if(mlogger == null)
		{
			return;
		}
		mlogger.verbose(tag, log);	
	}
	
	public static void warn(String log)
	{
		if(mlogger == null)
		{
			return;
		}
		mlogger.warn(tag, log);
	}

}
