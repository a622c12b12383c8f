/*
 * Checks how AuthResult reads the map that Alipay's auth returns. resultStatus is taken as it
 * stands, the result string is split on "&" into its fields, and the boolean argument decides
 * whether the surrounding quotes are removed from each value.
 */
package com.project.fanthful.pay;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class AlipayResultTest {

    /** The auth result string is split into its fields; removeBrackets strips the quotes. */
    @Test
    public void authResultParsesCodesFromResultString() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "9000");
        raw.put("result", "success=\"true\"&auth_code=\"a1b2\"&result_code=\"200\"&user_id=\"2088\"");
        AuthResult quoted = new AuthResult(raw, true);
        assertEquals("9000", quoted.getResultStatus());
        assertEquals("200", quoted.getResultCode());
        assertEquals("a1b2", quoted.getAuthCode());

        // With false the quotes are kept, so the result code reads as "200" with its quotes still
        // on.
        assertEquals("\"200\"", new AuthResult(raw, false).getResultCode());

        raw.remove("result");
        // Without a "result" entry there is nothing to parse, and the auth code comes back null.
        assertNull(new AuthResult(raw, true).getAuthCode());
    }
}
