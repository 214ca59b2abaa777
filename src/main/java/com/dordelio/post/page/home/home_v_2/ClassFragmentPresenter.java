/*
 * Builds and drives the sub-category chip row that sits as a header above a parent list adapter.
 * The constructor inflates the header layout, binds screenRecy from it, attaches the header to the
 * parent adapter and fills a horizontal list with the model's children. Exactly one chip is kept
 * chosen, and a tap on a different chip reports its id through the ClassInterfaceN callback so the
 * owner can reload. ChangeDate swaps in a new model's children after construction, and onDestroy
 * releases the context.
 */
package com.dordelio.post.page.home.home_v_2;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.home_v_2.ClassFragementHeadAdpter;
import com.dordelio.post.adapter.home_v_2.ClassFragmentAdpter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.main.home.ClassificationsModel;
import com.dordelio.post.page.home.questions.QuestionsRequest;
import com.dordelio.post.utils.decoration.ItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ClassFragmentPresenter {
    /**
     * Chip entries shown in the row; the click position i indexes straight into this list, so it
     * must stay the list last passed to setNewData.
     */
    List<ClassificationsModel.Children> options1Items = new ArrayList<>();
    private String fieldId = "0";
    ClassFragementHeadAdpter classFragementHeadAdpter;
    MyInterface.ClassInterfaceN classInterface;
    View headView;
    public QuestionsRequest questionsRequest;
    @Bind(R.id.screen_recy)
    RecyclerView screenRecy;
    public Context mContext;

    public ClassFragmentPresenter(Context mContext, ClassFragmentAdpter fatherAdpter, ClassificationsModel classificationsModel, MyInterface.ClassInterfaceN classInterface) {
        this.classInterface = classInterface;
        headView = LayoutInflater.from(mContext).inflate(R.layout.fragment_class_head, null);
        this.mContext = mContext;
        // Must run before screenRecy is used below, because binding is what fills that field from
        // headView.
        ButterKnife.bind(this, headView);
        // Attaching the header to the parent adapter makes the chip row scroll as the first row of
        // the owner's list.
        fatherAdpter.addHeaderView(headView);
        questionsRequest = new QuestionsRequest(mContext);
        classFragementHeadAdpter = new ClassFragementHeadAdpter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        screenRecy.addItemDecoration(new ItemDecoration(mContext, 7, 14));
        screenRecy.setLayoutManager(layoutManager);
        screenRecy.setAdapter(classFragementHeadAdpter);
        // A null or empty children list hides the row; otherwise the first chip starts chosen so
        // one choice is always shown.
        if (classificationsModel.getChildren() != null && classificationsModel.getChildren().size() > 0) {
            screenRecy.setVisibility(View.VISIBLE);
            options1Items = classificationsModel.getChildren();
            options1Items.get(0).setChoice(true);
            classFragementHeadAdpter.setNewData(options1Items);
        } else
            screenRecy.setVisibility(View.GONE);
        classFragementHeadAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Tapping the chip that is already chosen does nothing; otherwise all flags are
                // cleared and only the tapped one is set, and the callback gets its id as text,
                // e.g. id 42 becomes "42".
                if (!options1Items.get(i).isChoice()) {
                    for (ClassificationsModel.Children children : options1Items)
                        children.setChoice(false);
                    options1Items.get(i).setChoice(true);
                    classFragementHeadAdpter.setNewData(options1Items);
                    classInterface.OnClick("" + options1Items.get(i).getId());
                }
            }
        });
    }

    public void onDestroy() {
        // Dropping the context reference lets the owning screen be released once its view is gone.
        mContext = null;
    }

    public void ChangeDate(ClassificationsModel classificationsModel) {
        // Same fill as the constructor, but it also needs the adapter and bound view to exist; the
        // first child of the new list is marked chosen.
        if (classificationsModel.getChildren() != null && classificationsModel.getChildren().size() > 0 && classFragementHeadAdpter != null && screenRecy != null) {
            screenRecy.setVisibility(View.VISIBLE);
            options1Items = classificationsModel.getChildren();
            options1Items.get(0).setChoice(true);
            classFragementHeadAdpter.setNewData(options1Items);
        } else
            screenRecy.setVisibility(View.GONE);
    }

}
