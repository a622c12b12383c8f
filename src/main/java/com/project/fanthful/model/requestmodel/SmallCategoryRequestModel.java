/*
 * Carries a classId and a type string on top of the token that TokenRequestModel reads in the
 * implicit super() call, which runs before these two fields are assigned.
 */
package com.project.fanthful.model.requestmodel;

public class SmallCategoryRequestModel extends TokenRequestModel {
    private String classId;
    private String type;

    public SmallCategoryRequestModel(String classId, String type) {
        this.classId = classId;
        this.type = type;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
