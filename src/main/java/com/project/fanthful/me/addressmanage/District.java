/*
 * A plain name-and-code holder. Province and City extend it, so all three levels of the area tree
 * share these two fields.
 */
package com.project.fanthful.me.addressmanage;

/**
 * 地区数据（raw/diqu）中的区县：名称和编码。省、市也以它为基础，地址滚轮按名称显示。
 */
public class District {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
