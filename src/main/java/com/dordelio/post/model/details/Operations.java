/*
 * Serializable pair of an int operation_type and its operation_name; this class gives no meaning
 * to the type values.
 */
package com.dordelio.post.model.details;

import java.io.Serializable;

public class Operations implements Serializable {
    public int operation_type;
    public String operation_name;

    public int getOperation_type() {
        return operation_type;
    }

    public String getOperation_name() {
        return operation_name;
    }
}
