package com.yy.hiidostatis.defs.interf;

/**
 * Gives the statistics SDK the uid of the signed-in user (0 for none).
 */
public interface IOnStatisListener {
    long getCurrentUid();
}
