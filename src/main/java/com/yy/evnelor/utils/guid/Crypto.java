package com.yy.evnelor.utils.guid;

/**
 * 加密解密算法接口
 */
public interface Crypto {
	/*加密方法*/
	public byte[] encode(byte[] data);	
	/*解密方法*/
	public byte[] decode(byte[] data);
}
