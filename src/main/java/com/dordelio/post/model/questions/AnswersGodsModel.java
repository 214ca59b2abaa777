package com.dordelio.post.model.questions;

import com.dordelio.post.model.showTime.RankingModel;

import java.util.List;

public class AnswersGodsModel {
    public List<GodsModel> gods;
    public GodsModel my;
    public RankingModel.Ranking ranking;

    public List<GodsModel> getGods() {
        return gods;
    }

    public GodsModel getMy() {
        return my;
    }

    public RankingModel.Ranking getRanking() {
        return ranking;
    }
}
