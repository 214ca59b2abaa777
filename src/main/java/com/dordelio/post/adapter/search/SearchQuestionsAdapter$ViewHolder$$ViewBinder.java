/*
 * Connects a SearchQuestionsAdapter.ViewHolder to its row by finding five views by id (title,
 * answer count, spot, read count and type) and casting each into the matching field.
 * findRequiredView fails with a message naming the field when the layout lacks one of these ids,
 * so the layout must contain all five. unbind sets every field back to null.
 */
package com.dordelio.post.adapter.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class SearchQuestionsAdapter$ViewHolder$$ViewBinder<T extends SearchQuestionsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.question_title, "field 'questionTitle'");
    target.questionTitle = finder.castView(view, R.id.question_title, "field 'questionTitle'");
    view = finder.findRequiredView(source, R.id.question_answer_num, "field 'questionAnswerNum'");
    target.questionAnswerNum = finder.castView(view, R.id.question_answer_num, "field 'questionAnswerNum'");
    view = finder.findRequiredView(source, R.id.question_spot, "field 'questionSpot'");
    target.questionSpot = finder.castView(view, R.id.question_spot, "field 'questionSpot'");
    view = finder.findRequiredView(source, R.id.question_read_num, "field 'questionReadNum'");
    target.questionReadNum = finder.castView(view, R.id.question_read_num, "field 'questionReadNum'");
    view = finder.findRequiredView(source, R.id.question_type, "field 'questionType'");
    target.questionType = finder.castView(view, R.id.question_type, "field 'questionType'");
  }

  /**
   * Clearing the fields lets the row views be released while the holder object itself lives on.
   */
  @Override public void unbind(T target) {
    target.questionTitle = null;
    target.questionAnswerNum = null;
    target.questionSpot = null;
    target.questionReadNum = null;
    target.questionType = null;
  }
}
