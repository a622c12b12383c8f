/*
 * A city is a District with a list of its own districts, giving the middle level of the area
 * hierarchy.
 */
package com.project.fanthful.me.addressmanage;

import java.util.List;

/**
 * 城市：名称、编码和下属区县（raw/diqu 中的 areaList）
 */
public class City extends District {
    private List<District> districtList;

    public List<District> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<District> districtList) {
        this.districtList = districtList;
    }
}
