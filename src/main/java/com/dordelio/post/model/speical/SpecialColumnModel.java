package com.dordelio.post.model.speical;

import com.dordelio.post.model.ShareInfo;
import com.dordelio.post.model.main.BaseRedirect;
import com.dordelio.post.model.main.Shares;

import java.util.List;

public class SpecialColumnModel {
    public Column column;

    public Column getColumn() {
        return column;
    }

    public class Column {
        public String title;
        public String description;
        public String cover_url;
        public BaseRedirect redirect;
        public ShareInfo share;
        public List<Shares> shares;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getCover_url() {
            return cover_url;
        }

        public BaseRedirect getRedirect() {
            return redirect;
        }

        public ShareInfo getShare() {
            return share;
        }

        public List<Shares> getShares() {
            return shares;
        }
    }
}
