/*
 * Buffers report items per session. beginSession creates an empty session for a key, pushToSession
 * appends messages or key=value items under a sub key, flushSession empties the session, and
 * closeSession drops it. Every method synchronizes on the wrapper, so pushes and flushes from
 * several threads don't interleave.
 */
package com.yy.hiidostatis.message;

import com.yy.hiidostatis.message.module.sessionreport.CalAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sdk.stat.core.env.AppConfig2;
import sdk.stat.core.util.data.message.StatisMessage;

/**
 * Report sessions: each session key holds the messages and values pushed to its sub keys until
 * they are flushed.
 */
public class SessionReportWrapper {
    private final Map<String, Map<String, List<Object>>> sessions = new HashMap<>();

    public SessionReportWrapper(AppConfig2 config) {
    }

    public synchronized void beginSession(String sKey, String sid, long timeout, Map<String, Long> args) {
        // A second begin for a key that is already open keeps the items pushed so far.
        if (!sessions.containsKey(sKey)) {
            sessions.put(sKey, new HashMap<String, List<Object>>());
        }
    }

    public synchronized void closeSession(String sessionKey) {
        sessions.remove(sessionKey);
    }

    public synchronized boolean flushSession(String sessionKey, String sid) {
        Map<String, List<Object>> session = sessions.get(sessionKey);
        // Returns false for an unknown or empty session, so callers learn whether anything was
        // flushed.
        if (session == null || session.isEmpty()) {
            return false;
        }
        session.clear();
        return true;
    }

    public synchronized boolean flushSessionAll(String sid, Set<String> keys) {
        boolean flushed = false;
        for (String key : keys) {
            // Uses |= rather than || so every key is flushed, even after one has returned true.
            flushed |= flushSession(key, sid);
        }
        return flushed;
    }

    public synchronized boolean pushToSession(String sKey, String sub, List<StatisMessage> messages, Map<String, String> tags, Map<String, String> extras) {
        return push(sKey, sub, messages);
    }

    public synchronized boolean pushToSession(String sKey, String sub, CalAction action, String key, Number value,
                                              Map<String, String> tags, Map<String, String> extras) {
        // A calculated value is stored as text: key "cost" with value 12 becomes "cost=12".
        return push(sKey, sub, java.util.Collections.singletonList(key + "=" + value));
    }

    private boolean push(String sKey, String sub, List<?> items) {
        Map<String, List<Object>> session = sessions.get(sKey);
        // A push to a session that was never begun, or is already closed, is refused with false.
        if (session == null) {
            return false;
        }
        if (!session.containsKey(sub)) {
            session.put(sub, new ArrayList<Object>());
        }
        session.get(sub).addAll(items);
        return true;
    }
}
