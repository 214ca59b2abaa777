/*
 * Show time listing with two ShowModel lists (showtimes and show) plus a Ranks section made of a
 * background string and a user list. Neither this class nor Ranks implements Serializable, unlike
 * the search models. Ranks is a non-static inner class, so each one needs an enclosing
 * ShowTimesModel instance.
 */
package com.dordelio.post.model.showTime;

import com.dordelio.post.model.details.User;

import java.util.List;

public class ShowTimesModel {

    private List<ShowModel> showtimes;
    private List<ShowModel> show;
    private Ranks ranks;

    public List<ShowModel> getShowtimes() {
        return showtimes;
    }

    public void setShowtimes(List<ShowModel> showtimes) {
        this.showtimes = showtimes;
    }

    public List<ShowModel> getShow() {
        return show;
    }

    public void setShow(List<ShowModel> show) {
        this.show = show;
    }

    public Ranks getRanks() {
        return ranks;
    }

    public void setRanks(Ranks ranks) {
        this.ranks = ranks;
    }

    public class Ranks{
        private String  background;

        private List<User> user;

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public List<User> getUser() {
            return user;
        }

        public void setUser(List<User> user) {
            this.user = user;
        }
    }
}
