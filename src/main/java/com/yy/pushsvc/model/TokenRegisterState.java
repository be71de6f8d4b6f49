/*
 * Records the latest registration result for each channel name in a concurrent map and checks the
 * results against a set of expected channels. addRegisterTokenState overwrites any earlier result
 * for that channel, and getState reads it. doStateCheck reports a register_state event for each
 * expected channel that has no result or a failed one.
 */
package com.yy.pushsvc.model;

import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.services.report.PushReporter;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * How the registration with each push channel went.
 */
public class TokenRegisterState {
    private static final String TAG = "TokenRegisterState";
    private static final TokenRegisterState instance = new TokenRegisterState();

    public static class State {
        public final boolean success;
        public final String token;
        public final String reason;
        public final String code;

        State(boolean success, String token, String reason, String code) {
            this.success = success;
            this.token = token;
            this.reason = reason;
            this.code = code;
        }
    }

    private final ConcurrentHashMap<String, State> states = new ConcurrentHashMap<>();

    public static TokenRegisterState getInstance() {
        return instance;
    }

    public void addRegisterTokenState(String channel, boolean success, String token, String reason, String code) {
        // ConcurrentHashMap rejects null keys, so a null channel is ignored here instead.
        if (channel == null) {
            return;
        }
        states.put(channel, new State(success, token, reason, code));
        PushLog.inst().log(TAG + "- addRegisterTokenState channel=" + channel + " success=" + success + " code=" + code);
    }

    public State getState(String channel) {
        // The same null guard for reads; a channel with no record also gives null.
        return channel == null ? null : states.get(channel);
    }

    /**
     * Reports each expected channel that has not registered successfully.
     */
    public void doStateCheck(Set<String> channels) {
        if (channels == null) {
            return;
        }
        for (String channel : channels) {
            State state = states.get(channel);
            if (state == null || !state.success) {
                // The reported value is "pending" when nothing was recorded, and otherwise the
                // stored code; e.g. a failed FCM registration with code 500 reports
                // register_state_FCM with 500.
                PushReporter.getInstance().reportEvent("register_state_" + channel,
                        state == null ? "pending" : state.code);
            }
        }
    }
}
