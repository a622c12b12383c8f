/*
 * Holds a token, an order attempt id, product and logistics degree values and free-text content,
 * all five set by one constructor and then reachable through getters and setters.
 */
package com.project.fanthful.model.requestmodel;

public class EvaluateOrderRequestModel {
    private String token;
    private String orderAttemptId;

    /**
     * Assigns fields that are declared below it; their position in the class does not matter,
     * because every field exists before the constructor body runs.
     */
    public EvaluateOrderRequestModel(String token, String orderAttemptId, String productDrgree, String logisticsDegree, String content) {
        this.token = token;
        this.orderAttemptId = orderAttemptId;
        this.productDrgree = productDrgree;
        this.logisticsDegree = logisticsDegree;
        this.content = content;
    }

    /**
     * The spelling productDrgree carries into getProductDrgree and setProductDrgree, so renaming
     * the field changes the accessor names too.
     */
    private String productDrgree;
    private String logisticsDegree;
    private String content;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOrderAttemptId() {
        return orderAttemptId;
    }

    public void setOrderAttemptId(String orderAttemptId) {
        this.orderAttemptId = orderAttemptId;
    }

    public String getProductDrgree() {
        return productDrgree;
    }

    public void setProductDrgree(String productDrgree) {
        this.productDrgree = productDrgree;
    }

    public String getLogisticsDegree() {
        return logisticsDegree;
    }

    public void setLogisticsDegree(String logisticsDegree) {
        this.logisticsDegree = logisticsDegree;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


}
