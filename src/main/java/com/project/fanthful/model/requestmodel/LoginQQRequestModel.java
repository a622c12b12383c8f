/*
 * Holds the four values uid, name, gender and iconurl passed to the constructor, each stored as
 * given with no checks. It has no token field, unlike the TokenRequestModel subclasses.
 */
package com.project.fanthful.model.requestmodel;

public class LoginQQRequestModel {
    private String uid;
    private String name;
    private String gender;
    /**
     * iconurl keeps its lower-case spelling in both getIconurl and setIconurl.
     */
    private String iconurl;

    public LoginQQRequestModel(String uid, String name, String gender, String iconurl) {
        this.uid = uid;
        this.name = name;
        this.gender = gender;
        this.iconurl = iconurl;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }
}
