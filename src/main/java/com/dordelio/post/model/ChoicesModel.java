/*
 * Pairs one Choice with a list of Interest goods, both read through getters only.
 */
package com.dordelio.post.model;

import com.dordelio.post.model.main.BaseRedirect;
import com.dordelio.post.model.main.Interest;

import java.util.List;

public class ChoicesModel {
    public Choice choice;
    public List<Interest> goods;

    public Choice getChoice() {
        return choice;
    }

    public List<Interest> getGoods() {
        return goods;
    }

    /**
     * Choice is an inner, non-static class, so creating one with new needs an enclosing
     * ChoicesModel instance. It holds a cover URL, a BaseRedirect, a ShareInfo and two scale ints.
     */
    public class Choice {
        public String cover_url;
        public BaseRedirect redirect;
        public ShareInfo share;
        /**
         * scale_x and scale_y are plain ints with no check, and they read 0 when never set.
         */
        public int scale_x;
        public int scale_y;

        public String getCover_url() {
            return cover_url;
        }

        public BaseRedirect getRedirect() {
            return redirect;
        }

        public ShareInfo getShare() {
            return share;
        }

        public int getScale_x() {
            return scale_x;
        }

        public int getScale_y() {
            return scale_y;
        }
    }
}
