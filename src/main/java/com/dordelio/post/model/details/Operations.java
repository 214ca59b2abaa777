package com.dordelio.post.model.details;

public class Operations {
    public int operation_type;
    public String operation_name;

    public int getOperation_type() {
        return operation_type;
    }

    public String getOperation_name() {
        return operation_name;
    }
}
