/*
 * Adds a verifyId and an isEquip value to what TokenRequestModel declares, setting both in the
 * constructor after the superclass no-argument constructor runs.
 */
package com.project.fanthful.model.requestmodel;

public class EquipVerifyRequestModel extends TokenRequestModel {
    private String verifyId;
    /**
     * Kept as a String rather than a boolean, so the exact text callers pass is what gets stored.
     */
    private String isEquip;

    public EquipVerifyRequestModel(String verifyId, String isEquip) {
        this.verifyId = verifyId;
        this.isEquip = isEquip;
    }

    public String getVerifyId() {
        return verifyId;
    }

    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }

    public String getIsEquip() {
        return isEquip;
    }

    public void setIsEquip(String isEquip) {
        this.isEquip = isEquip;
    }
}
