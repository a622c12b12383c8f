/*
 * A province is a District plus its cities, the top level of the area hierarchy.
 */
package com.project.fanthful.me.addressmanage;

import java.util.List;

/**
 * 省份：名称、编码和下属城市（raw/diqu 中的 cityList）
 */
public class Province extends District {
    private List<City> cityList;

    public List<City> getCityList() {
        return cityList;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }
}
