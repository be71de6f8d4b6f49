// Stand-in for the Huawei Mobile Services SDK (not served by any registry): the answer to a push token request.
package com.huawei.hms.support.api.push;

public class TokenResult {

    public static class TokenResp {
        private final int retCode;
        private final String token;

        public TokenResp(int retCode, String token) {
            this.retCode = retCode;
            this.token = token;
        }

        public int getRetCode() {
            return retCode;
        }

        public String getToken() {
            return token;
        }
    }

    private final TokenResp tokenRes;

    public TokenResult(TokenResp tokenRes) {
        this.tokenRes = tokenRes;
    }

    public TokenResp getTokenRes() {
        return tokenRes;
    }
}
