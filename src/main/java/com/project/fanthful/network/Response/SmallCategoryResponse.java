/*
 * Holds a category reply nested three list levels deep. The data object's themeTypeList holds
 * SubListEntiry items, each with classID, appImg and themeTypeSonList, and each
 * ThemeTypeSonListBean holds its own themeTypeList of ThemeTypeListBean leaves. A leaf is reached
 * by data.getThemeTypeList().get(i).getThemeTypeSonList().get(j).getThemeTypeList().get(k), and
 * each list on that path may be null or shorter than the index.
 */
package com.project.fanthful.network.Response;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class SmallCategoryResponse extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        /**
         * This has the same field name as the list inside ThemeTypeSonListBean but a different
         * element type. getThemeTypeList therefore returns List<SubListEntiry> here and
         * List<ThemeTypeListBean> two levels down.
         */
        private List<SubListEntiry> themeTypeList;

        public List<SubListEntiry> getThemeTypeList() {
            return themeTypeList;
        }

        public void setThemeTypeList(List<SubListEntiry> themeTypeList) {
            this.themeTypeList = themeTypeList;
        }

        public static class SubListEntiry implements Serializable {
            private String classID;
            private String appImg;
            /**
             * Each entry of this list adds one more level. An entry whose themeTypeList is empty
             * contributes no leaves, so counting leaves means summing the inner list sizes; for
             * example, inner sizes 2 and 3 give 5.
             */
            private List<ThemeTypeSonListBean> themeTypeSonList;

            public String getClassID() {
                return classID;
            }

            public void setClassID(String classID) {
                this.classID = classID;
            }

            public String getAppImg() {
                return appImg;
            }

            public void setAppImg(String appImg) {
                this.appImg = appImg;
            }

            public List<ThemeTypeSonListBean> getThemeTypeSonList() {
                return themeTypeSonList;
            }

            public void setThemeTypeSonList(List<ThemeTypeSonListBean> themeTypeSonList) {
                this.themeTypeSonList = themeTypeSonList;
            }

            /**
             * Holds nothing but a nested list and serves only as one level of the tree.
             */
            public static class ThemeTypeSonListBean implements Serializable {
                private List<ThemeTypeListBean> themeTypeList;

                public List<ThemeTypeListBean> getThemeTypeList() {
                    return themeTypeList;
                }

                public void setThemeTypeList(List<ThemeTypeListBean> themeTypeList) {
                    this.themeTypeList = themeTypeList;
                }

                /**
                 * This is the leaf entry. Every field is text, so classID here and in
                 * SubListEntiry must be compared with equals, not ==.
                 */
                public static class ThemeTypeListBean implements Serializable {
                    private String pid;
                    private String classID;
                    private String className;
                    private String url;
                    /**
                     * Text, so it needs Integer.parseInt before it can be treated as a number, and
                     * a null value throws.
                     */
                    private String updateNum;

                    public String getPid() {
                        return pid;
                    }

                    public void setPid(String pid) {
                        this.pid = pid;
                    }

                    public String getClassID() {
                        return classID;
                    }

                    public void setClassID(String classID) {
                        this.classID = classID;
                    }

                    public String getClassName() {
                        return className;
                    }

                    public void setClassName(String className) {
                        this.className = className;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }

                    public String getUpdateNum() {
                        return updateNum;
                    }

                    public void setUpdateNum(String updateNum) {
                        this.updateNum = updateNum;
                    }
                }
            }
        }
    }
}
