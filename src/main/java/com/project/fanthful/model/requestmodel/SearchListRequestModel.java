/*
 * Extends TokenListRequestModel with a search key and a class filter given by classType and
 * classTypeId. The constructor forwards curPageNum, pageSize and getPageNum to the parent
 * unchanged. The three search fields start as null and are filled through the setters.
 */
package com.project.fanthful.model.requestmodel;

public class SearchListRequestModel extends TokenListRequestModel {
    private String searchKey;
    private String classType;
    private String classTypeId;

    public SearchListRequestModel(String curPageNum, String pageSize, String getPageNum) {
        super(curPageNum, pageSize, getPageNum);
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getClassTypeId() {
        return classTypeId;
    }

    public void setClassTypeId(String classTypeId) {
        this.classTypeId = classTypeId;
    }
}
