/*
 * Groups an empty holder class and an interface for reading a device IMEI.
 */
package com.yy.evnelor.utils;

import android.content.Context;

/**
 * 硬件服务相关工具集合
 */
public class HardwareUtils {

	public static class Holder {
	}

	public interface TelephonyApi {
		String getImei(Context context);
	}
}
