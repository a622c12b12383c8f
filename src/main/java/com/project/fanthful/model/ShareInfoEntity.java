/*
 * Bundles what a share needs: a title, text, an image URL and a link URL, all strings. Because it
 * is Serializable with only String fields, it can be passed whole in an Intent extra.
 */
package com.project.fanthful.model;

import java.io.Serializable;

public class ShareInfoEntity implements Serializable {
    private String title;
    private String shareContent;
    private String shareImgUrl;
    private String shareUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
