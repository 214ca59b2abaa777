package com.dordelio.post.model.speical;

import com.dordelio.post.model.ShareInfo;

public class ThemeTagsModel {
    public ThemeTag tag;

    public ThemeTag getTag() {
        return tag;
    }

    public class ThemeTag {
        public String name;
        public String description;
        public String cover_url;
        public ShareInfo share;
        public int share_count;
        public int user_count;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getCover_url() {
            return cover_url;
        }

        public ShareInfo getShare() {
            return share;
        }

        public int getShare_count() {
            return share_count;
        }

        public int getUser_count() {
            return user_count;
        }
    }
}
