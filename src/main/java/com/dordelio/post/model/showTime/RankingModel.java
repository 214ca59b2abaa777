package com.dordelio.post.model.showTime;

import com.dordelio.post.model.questions.GodsModel;

import java.util.List;

public class RankingModel {
    public List<GodsModel> gods;
    public Ranking ranking;

    public List<GodsModel> getGods() {
        return gods;
    }

    public Ranking getRanking() {
        return ranking;
    }

    public class Ranking {
        public String cover_url;
        public String description;

        public String getCover_url() {
            return cover_url;
        }

        public String getDescription() {
            return description;
        }
    }
}
