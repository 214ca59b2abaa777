package com.dordelio.post.model.search;

import com.dordelio.post.model.LableField;

import java.io.Serializable;

public class SearchQuestionsModel implements Serializable {
    public String id;
    public String title;
    public long answer_count;
    public long view_count;
    public LableField field;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getAnswer_count() {
        return answer_count;
    }

    public long getView_count() {
        return view_count;
    }

    public LableField getField() {
        return field;
    }
}
