/*
 * All parsing happens in the constructor, and the three getters only read the fields it filled.
 */
package com.project.fanthful.pay;

import java.util.Map;

/**
 * 支付宝授权（authV2）返回的结果。result 是 "success=true&auth_code=xxx&result_code=200&user_id=xxx" 形式的串，
 * 从中取出 result_code 和 auth_code；removeBrackets 为 true 时去掉值两边的引号。
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // Without a result entry both codes stay null. A null rawResult throws
        // NullPointerException at the first get.
        if (result == null) {
            return;
        }
        // Splits only at the first '=', so "a=b=c" yields key "a" and value "b=c". A later
        // duplicate key overwrites an earlier one, and other keys are ignored.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // With removeBrackets true, "\"ab\"" becomes "ab". The length check stops a lone quote
            // character from counting as both start and end, which would make substring throw.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
