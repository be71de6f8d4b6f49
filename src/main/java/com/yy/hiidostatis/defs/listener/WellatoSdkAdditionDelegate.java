package com.yy.hiidostatis.defs.listener;

/**
 * Delegate that adds parameters to the statistics SDK's reports.
 */
public interface WellatoSdkAdditionDelegate {
}
