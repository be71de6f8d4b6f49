/*
 * Reports whether the network is unavailable or connected by mobile, Wi-Fi or other.
 */
package com.yy.evnelor.utils.connectivity;

public interface IConnectivityCore {
	enum ConnectivityState{
		NetworkUnavailable,
		ConnectedViaMobile,
		ConnectedViaWifi,
		ConnectedViaOther
	}

	public ConnectivityState getConnectivityState();
}
