/*
 * Logging contract with verbose, debug, info, warn and error levels. Each level accepts either a
 * `String` tag or an `Object` as the source, a message and varargs arguments. Error logging also
 * has overloads that take a `Throwable`. `flush` and `stop` let callers push out pending output
 * and shut the logger down.
 */
package com.yy.evnelor.component.logger;

/**
 * 日志接口，供调用方调用
 */
public interface ILogger {

    void d(String tag, String msg, Object... args);

    void d(Object cls, String msg, Object... args);

    void i(String tag, String msg, Object... args);

    void i(Object cls, String msg, Object... args);

    void w(String tag, String msg, Object... args);

    void w(Object cls, String msg, Object... args);

    void e(String tag, String msg, Object... args);

    void e(String tag, Throwable e, String msg, Object... args);

    void e(Object cls, String msg, Object... args);

    void e(Object cls, Throwable e, String msg, Object... args);

    void v(String tag, String msg, Object... args);

    void v(Object cls, String msg, Object... args);

    void flush();

    void stop();
}
