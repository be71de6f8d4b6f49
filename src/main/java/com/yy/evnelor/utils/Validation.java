package com.yy.evnelor.utils;

/**
 * validate reports whether an object passes its own checks.
 */
public class Validation {
	/**
	 * 信息校验
	 */
	public interface Validateable {
		/**
		 * 校验
		 *
		 * @return 校验结果
		 */
		boolean validate();
	}
}
