/*
 * Summary of one question in a list: id, title, answer and view counts, a LableField and a
 * BestAnswerModel, each public with a matching getter and setter that return or store the value
 * unchanged.
 */
package com.dordelio.post.model.questions;

import com.dordelio.post.model.LableField;

public class QuestionsModel {
    public String id;
    public String title;
    /**
     * The counts are longs defaulting to 0; answer_count is not tied to whether best_answer is
     * set.
     */
    public long answer_count;
    public long view_count;
    /**
     * Same LableField type that KindsModel uses for its labels and tags.
     */
    public LableField field;
    public BestAnswerModel best_answer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getAnswer_count() {
        return answer_count;
    }

    public void setAnswer_count(long answer_count) {
        this.answer_count = answer_count;
    }

    public long getView_count() {
        return view_count;
    }

    public void setView_count(long view_count) {
        this.view_count = view_count;
    }

    public LableField getField() {
        return field;
    }

    public void setField(LableField field) {
        this.field = field;
    }

    public BestAnswerModel getBest_answer() {
        return best_answer;
    }

    public void setBest_answer(BestAnswerModel best_answer) {
        this.best_answer = best_answer;
    }
}
