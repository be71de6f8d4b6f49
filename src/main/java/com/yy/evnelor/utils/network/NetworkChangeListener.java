/*
 * Receives network changes as a bare integer state code.
 */
package com.yy.evnelor.utils.network;

public interface NetworkChangeListener {
	public void onChange(int state);
}
