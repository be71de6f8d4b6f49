package com.yy.pushsvc.core.log;

/**
 * Where PushLog writes its lines.
 */
public interface ILogHandler {
    void i(String log);
}
