package com.dordelio.post.model.publish;

import java.util.List;

public class ConditionModel {
    public List<Qualities> qualities;

    public List<Qualities> getQualities() {
        return qualities;
    }

    public class Qualities {
        public String id;
        public String name;
        public String content;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}
