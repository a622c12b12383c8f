/*
 * Extends the paged token request with a proId. The constructor passes only the three paging
 * strings to the superclass, so proId stays null until setProId is called.
 */
package com.project.fanthful.model.requestmodel;

public class GetrelateProListRequestModel extends TokenListRequestModel {
    private String proId;

    public GetrelateProListRequestModel(String curPageNum, String pageSize, String getPageNum) {
        super(curPageNum, pageSize, getPageNum);
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }
}
