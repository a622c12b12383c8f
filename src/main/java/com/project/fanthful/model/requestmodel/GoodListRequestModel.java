/*
 * Collects the ten string parameters of a goods list query into one object: token, the filter
 * values proType, type, Pid, ClassID and themeOne, three paging values and sortType. Every value
 * is kept as a String exactly as given, including the numeric-looking paging fields, and nothing
 * here parses or validates them. The token is passed in by the caller rather than inherited from
 * TokenRequestModel.
 */
package com.project.fanthful.model.requestmodel;

public class GoodListRequestModel {
    private String token;
    private String proType;
    private String type;
    private String Pid;
    private String ClassID;
    /**
     * The paging fields are Strings, so a null argument stays null here rather than becoming a
     * default number.
     */
    private String curPageNum;
    private String pageSize;
    private String getPageNum;
    private String sortType;
    private String themeOne;

    /**
     * All ten arguments are Strings matched by position, so swapping two of them, for example
     * curPageNum and pageSize, still compiles. The order is token, proType, type, Pid, ClassID,
     * curPageNum, pageSize, getPageNum, sortType, themeOne.
     */
    public GoodListRequestModel(String token, String proType, String type, String Pid, String ClassID, String curPageNum, String pageSize, String getPageNum, String sortType, String themeOne) {
        this.token = token;
        this.proType = proType;
        this.type = type;
        this.Pid = Pid;
        this.ClassID = ClassID;
        this.curPageNum = curPageNum;
        this.pageSize = pageSize;
        this.getPageNum = getPageNum;
        this.sortType = sortType;
        this.themeOne = themeOne;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getProType() {
        return proType;
    }

    public void setProType(String proType) {
        this.proType = proType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The accessors for Pid and ClassID keep the capitalised field names as they stand.
     */
    public String getPid() {
        return Pid;
    }

    public void setPid(String Pid) {
        this.Pid = Pid;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String ClassID) {
        this.ClassID = ClassID;
    }

    public String getCurPageNum() {
        return curPageNum;
    }

    public void setCurPageNum(String curPageNum) {
        this.curPageNum = curPageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getGetPageNum() {
        return getPageNum;
    }

    public void setGetPageNum(String getPageNum) {
        this.getPageNum = getPageNum;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getThemeOne() {
        return themeOne;
    }

    public void setThemeOne(String themeOne) {
        this.themeOne = themeOne;
    }
}
