/*
 * Bundles a token with a list of product entries, each a nested ProEntity that gives a product
 * library id and a quantity as strings.
 */
package com.project.fanthful.model.requestmodel;

import java.io.Serializable;
import java.util.List;

public class CreateOrderRequestModel {
    private String token;
    private List<ProEntity> prolists;

    public CreateOrderRequestModel(String token, List<ProEntity> prolists) {
        this.token = token;
        // Stores the caller's list reference, so later changes to that list show up in this
        // request too.
        this.prolists = prolists;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<ProEntity> getProlists() {
        return prolists;
    }

    public void setProlists(List<ProEntity> prolists) {
        this.prolists = prolists;
    }

    /**
     * Has only the implicit constructor, so both fields stay null until their setters run; it
     * implements Serializable, while the outer class does not.
     */
    public static class ProEntity implements Serializable {
        String productLibraryId;
        String productNum;

        public String getProductLibraryId() {
            return productLibraryId;
        }

        public void setProductLibraryId(String productLibraryId) {
            this.productLibraryId = productLibraryId;
        }

        public String getProductNum() {
            return productNum;
        }

        public void setProductNum(String productNum) {
            this.productNum = productNum;
        }
    }
}
