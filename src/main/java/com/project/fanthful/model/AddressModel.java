/*
 * Carries one address together with a token. The area has three levels, each given as a code and
 * name pair, and the address also has a street, a recipient name, a phone, a postcode and addId.
 * It only holds values and checks none of them.
 */
package com.project.fanthful.model;

public class AddressModel {
    /**
     * Each setter stores its value exactly as given.
     */
    private String token;
    /**
     * Levels 1 to 3 of the area, each code paired with the name of the same number; for example,
     * areaCode2 goes with areaName2. The setters do not keep a pair in step.
     */
    private String areaCode1;
    private String areaCode2;
    private String areaCode3;
    private String areaName1;
    private String areaName2;
    private String areaName3;
    private String addId;
    private String addStreet;
    private String addName;
    /**
     * Phone and postCode are strings, so leading zeros are kept.
     */
    private String phone;
    private String postCode;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAreaCode1() {
        return areaCode1;
    }

    public void setAreaCode1(String areaCode1) {
        this.areaCode1 = areaCode1;
    }

    public String getAreaCode2() {
        return areaCode2;
    }

    public void setAreaCode2(String areaCode2) {
        this.areaCode2 = areaCode2;
    }

    public String getAreaCode3() {
        return areaCode3;
    }

    public void setAreaCode3(String areaCode3) {
        this.areaCode3 = areaCode3;
    }

    public String getAreaName1() {
        return areaName1;
    }

    public void setAreaName1(String areaName1) {
        this.areaName1 = areaName1;
    }

    public String getAreaName2() {
        return areaName2;
    }

    public void setAreaName2(String areaName2) {
        this.areaName2 = areaName2;
    }

    public String getAreaName3() {
        return areaName3;
    }

    public void setAreaName3(String areaName3) {
        this.areaName3 = areaName3;
    }

    public String getAddId() {
        return addId;
    }

    public void setAddId(String addId) {
        this.addId = addId;
    }

    public String getAddStreet() {
        return addStreet;
    }

    public void setAddStreet(String addStreet) {
        this.addStreet = addStreet;
    }

    public String getAddName() {
        return addName;
    }

    public void setAddName(String addName) {
        this.addName = addName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }
}
