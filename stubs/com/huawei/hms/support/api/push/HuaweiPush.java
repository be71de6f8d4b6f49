// Stand-in for the Huawei Mobile Services SDK (not served by any registry): the push API; tokens come only from a connected client.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.Api;
import com.huawei.hms.api.HuaweiApiClient;

public final class HuaweiPush {
    public static final Api PUSH_API = new Api("HuaweiPush.API");
    public static final PushApi HuaweiPushApi = new PushApi();

    public interface PendingResult<T> {
        T await();
    }

    public static final class PushApi {
        /** Code of a token request made without a connected client. */
        public static final int NOT_CONNECTED = 907135000;

        public PendingResult<TokenResult> getToken(final HuaweiApiClient client) {
            return new PendingResult<TokenResult>() {
                @Override
                public TokenResult await() {
                    if (client == null || !client.isConnected()) {
                        return new TokenResult(new TokenResult.TokenResp(NOT_CONNECTED, null));
                    }
                    return new TokenResult(new TokenResult.TokenResp(0, null));
                }
            };
        }
    }

    private HuaweiPush() {
    }
}
