// Stand-in for the sign-in server behind the athena auth SDK (tv/athena/auth stand-in): SMS codes stored per number and checked, accounts with uid and token, sessions known by the token header.
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

final class LoginEndpoints {
    /** Paths of the sign-in server; the auth stand-in (tv.athena.auth.api.Auth) names the same. */
    static final String SEND_SMS = "/auth/sendSmsCode";
    static final String SMS_LOGIN = "/auth/loginBySms";
    static final String THIRD_PARTY_LOGIN = "/auth/loginThirdParty";
    static final String AUTO_LOGIN = "/auth/autoLogin";
    static final String LOGOUT = "/auth/logout";

    /** Failure codes the auth SDK reports (AuthFailResult.resultCode). */
    static final int BAD_PHONE = 1000002;
    static final int WRONG_CODE = 1000003;
    static final int NO_SESSION = 1000004;
    static final int KICKED_OUT = 1000005;

    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginEndpoints() {
    }

    static void install(BackendServer server) {
        server.route(SEND_SMS, LoginEndpoints::sendSmsCode);
        server.route(SMS_LOGIN, LoginEndpoints::loginBySms);
        server.route(THIRD_PARTY_LOGIN, LoginEndpoints::loginThirdParty);
        server.route(AUTO_LOGIN, LoginEndpoints::autoLogin);
        server.route(LOGOUT, LoginEndpoints::logout);
    }

    /** A new 6-digit code for the number, replacing the one sent before; no SMS goes out, the code stays in sms_codes. */
    static Reply sendSmsCode(Call call, Store store) {
        String phone = call.optString("phone", "");
        if (phone.length() < 6 || !phone.chars().allMatch(Character::isDigit)) {
            return Reply.fail(BAD_PHONE, "invalid phone number");
        }
        String number = "+" + call.optInt("countryCode", 0) + phone;
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        synchronized (store) {
            store.remove("sms_codes", o -> number.equals(Call.optString(o, "number", "")));
            JsonObject row = new JsonObject();
            row.addProperty("number", number);
            row.addProperty("code", code);
            row.addProperty("sentAt", System.currentTimeMillis());
            store.insert("sms_codes", row);
        }
        return Reply.ok();
    }

    /** Checks the code sent to the number (used once) and signs its account in, made on first sign-in. */
    static Reply loginBySms(Call call, Store store) {
        String number = "+" + call.optInt("countryCode", 0) + call.optString("phone", "");
        String code = call.optString("code", "");
        synchronized (store) {
            JsonObject sent = store.findBy("sms_codes", "number", number);
            if (sent == null || !code.equals(Call.optString(sent, "code", ""))) {
                return Reply.fail(WRONG_CODE, "Verification code is incorrect");
            }
            store.remove("sms_codes", o -> number.equals(Call.optString(o, "number", "")));
            return signIn(store, "phone:" + number, call.optString("phone", ""));
        }
    }

    /** Signs in the account of the third-party identity (product and its user id), made on first sign-in. */
    static Reply loginThirdParty(Call call, Store store) {
        String product = call.optString("product", "");
        String openId = call.optString("openId", "");
        if (product.isEmpty() || openId.isEmpty()) {
            return Reply.fail(NO_SESSION, "third-party sign-in was not completed");
        }
        synchronized (store) {
            return signIn(store, product + ":" + openId, call.optString("name", product));
        }
    }

    /** Signs the account in again with its token; a token replaced by a sign-in elsewhere is kicked out. */
    static Reply autoLogin(Call call, Store store) {
        long uid = call.optLong("uid", 0);
        String token = call.optString("token", "");
        synchronized (store) {
            JsonObject account = store.findBy("accounts", "uid", uid);
            if (account == null || token.isEmpty()) {
                return Reply.fail(NO_SESSION, "no session");
            }
            if (!token.equals(Call.optString(account, "token", ""))) {
                return Reply.fail(KICKED_OUT, "signed in on another device");
            }
            return Reply.ok(session(account));
        }
    }

    /** Ends the session of the token header. */
    static Reply logout(Call call, Store store) {
        String token = call.header("token");
        synchronized (store) {
            JsonObject account = token == null || token.isEmpty() ? null : store.findBy("accounts", "token", token);
            if (account == null) {
                return Reply.fail(NO_SESSION, "no session");
            }
            account.addProperty("token", "");
        }
        return Reply.ok();
    }

    /** The caller's uid: the account of the token header, else what the request names (Call.uid). */
    static long uid(Call call, Store store) {
        String token = call.header("token");
        JsonObject account = token == null || token.isEmpty() ? null : store.findBy("accounts", "token", token);
        return account != null ? Call.optLong(account, "uid", 0) : call.uid();
    }

    /** A new token for the identity's account (ending any other session of it). */
    private static Reply signIn(Store store, String identity, String name) {
        JsonObject account = store.findBy("accounts", "identity", identity);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("uid", store.newId());
            account.addProperty("identity", identity);
            account.addProperty("name", name);
            store.insert("accounts", account);
        }
        account.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        return Reply.ok(session(account));
    }

    private static JsonObject session(JsonObject account) {
        JsonObject s = new JsonObject();
        s.addProperty("uid", Call.optLong(account, "uid", 0));
        s.addProperty("token", Call.optString(account, "token", ""));
        s.addProperty("name", Call.optString(account, "name", ""));
        return s;
    }
}
