package com.yy.hiidostatis.defs.obj;

/**
 * Where a shared item went, for share reports.
 */
public enum ShareType {
}
