package com.yy.hiidostatis.defs.listener;

/**
 * Listener that adds to the acts the statistics SDK reports.
 */
public interface ActListener {
}
