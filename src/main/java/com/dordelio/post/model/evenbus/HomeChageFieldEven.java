/*
 * Carries a changField flag, a fieldId string and an AssortMents object. There are no setters, so
 * these are filled by writing the public fields directly.
 */
package com.dordelio.post.model.evenbus;

import com.dordelio.post.model.main.home.AssortMents;

public class HomeChageFieldEven {
    public boolean changField;
    public String fieldId;
    public AssortMents assortMents;

    public boolean isChangField() {
        return changField;
    }

    public String getFieldId() {
        return fieldId;
    }

    public AssortMents getAssortMents() {
        return assortMents;
    }
}
