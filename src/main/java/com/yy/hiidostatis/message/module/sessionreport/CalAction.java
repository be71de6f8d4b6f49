package com.yy.hiidostatis.message.module.sessionreport;

/**
 * How a value pushed to a session is combined with the values before it.
 */
public enum CalAction {
}
