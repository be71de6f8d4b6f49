package com.yy.hiidostatis.api;

/**
 * Listener of the statistics SDK's online configuration.
 */
public interface OnLineConfigListener {
}
