package com.dordelio.post.model.questions;

import com.dordelio.post.model.LableField;
import com.dordelio.post.model.ShareInfo;
import com.dordelio.post.model.details.Operations;

import java.util.List;

public class QuestionDetailsModel {
    public String id;
    public String title;
    public String content;
    public List<String> images;
    public String video_url;
    public String video_cover;
    public int played_sec;
    public long view_count;
    public long answer_count;
    public long follow_count;
    public int follow_status;
    public String my_answer_id;
    public boolean is_share;
    public List<Operations> operations;
    public ShareInfo share;
    public LableField field;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImages() {
        return images;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public int getPlayed_sec() {
        return played_sec;
    }

    public long getView_count() {
        return view_count;
    }

    public long getAnswer_count() {
        return answer_count;
    }

    public long getFollow_count() {
        return follow_count;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public String getMy_answer_id() {
        return my_answer_id;
    }

    public boolean isIs_share() {
        return is_share;
    }

    public List<Operations> getOperations() {
        return operations;
    }

    public ShareInfo getShare() {
        return share;
    }

    public LableField getField() {
        return field;
    }
}
