/*
 * Supplies OSS with a fixed federation token. The token given to the constructor is returned
 * unchanged each time getFederationToken is called, and the no-argument constructor leaves it
 * null.
 */
package com.project.fanthful.utils.uploadpic;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

public class STSGetter extends OSSFederationCredentialProvider {
    private OSSFederationToken ossFederationToken;


    public STSGetter(OSSFederationToken ossFederationToken) {
        this.ossFederationToken = ossFederationToken;
    }

    public STSGetter() {
    }

    public OSSFederationToken getFederationToken() {
        return ossFederationToken;
    }
}
