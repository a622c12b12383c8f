/*
 * Models a category list response: BaseResponse plus a data object holding themeTypeList. That
 * list holds entries with classID, className and type strings and an isSelect flag. It is typed as
 * ArrayList rather than List, so setThemeTypeList accepts only that concrete class or its
 * subclasses.
 */
package com.project.fanthful.network.Response;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class BigCategoryResponse extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        /**
         * getThemeTypeList returns the stored list itself, so changes made through it alter this
         * response.
         */
        private ArrayList<ClassificationListEntity> themeTypeList;

        public ArrayList<ClassificationListEntity> getThemeTypeList() {
            return themeTypeList;
        }

        public void setThemeTypeList(ArrayList<ClassificationListEntity> themeTypeList) {
            this.themeTypeList = themeTypeList;
        }

        public static class ClassificationListEntity implements Serializable {
            private String classID;
            private String className;
            private String type;
            /**
             * isSelect is a primitive boolean, so it starts as false and can never be null. Its
             * accessors follow the boolean getter style as isSelect and setSelect.
             */
            private boolean isSelect;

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                this.isSelect = select;
            }
        }
    }
}
