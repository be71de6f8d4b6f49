package com.yy.evnelor.utils.guid;

/**
 * Guid生成接口
 */
public interface IGuid {
	//获得guid字符串
	public String getGuid();
	//初始化
	public void init();
}
