package com.dordelio.post.model.questions;

import java.io.Serializable;

public class QuestionFieldsModel implements Serializable {
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** Text shown by the OptionsPickerView. */
    @Override
    public String toString() {
        return name;
    }
}
