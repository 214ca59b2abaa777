/*
 * Models a page made of a Menu list plus two Section blocks, teams and works, each holding a
 * title, a more string, a BaseRedirect and a FindItem list.
 */
package com.dordelio.post.model.main.find;

import com.dordelio.post.model.main.BaseRedirect;
import com.dordelio.post.model.main.Menu;

import java.util.List;

public class LookForPageModel {
    public List<Menu> menus;
    public Section teams;
    public Section works;

    public List<Menu> getMenus() {
        return menus;
    }

    public Section getTeams() {
        return teams;
    }

    public Section getWorks() {
        return works;
    }

    /**
     * Section is a non-static inner class, so constructing one with new needs an enclosing
     * LookForPageModel instance, and every Section keeps a reference to it.
     */
    public class Section {
        public String title;
        public String more;
        public BaseRedirect redirect;
        public List<FindItem> data;

        public String getTitle() {
            return title;
        }

        public String getMore() {
            return more;
        }

        public BaseRedirect getRedirect() {
            return redirect;
        }

        public List<FindItem> getData() {
            return data;
        }
    }
}
