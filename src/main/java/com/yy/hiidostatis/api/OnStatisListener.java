package com.yy.hiidostatis.api;

import com.yy.hiidostatis.defs.interf.IOnStatisListener;

/**
 * Tells the statistics SDK who is signed in.
 */
public interface OnStatisListener extends IOnStatisListener {
}
