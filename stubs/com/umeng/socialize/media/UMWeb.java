/*
 * Stand-in for the share and sign-in SDK (com.umeng.socialize), which no registry serves:
 * a shared web link.
 */
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
