/*
 * Pairs a list of Assistants, each with title, description, creation time, cover and redirect,
 * with a single Po holding an avatar address and a name.
 */
package com.dordelio.post.model.mine;

import com.dordelio.post.model.main.BaseRedirect;

import java.util.List;

public class AssistantsModel {
    public List<Assistants> assistants;
    public Po po;

    public List<Assistants> getAssistants() {
        return assistants;
    }

    public Po getPo() {
        return po;
    }

    /**
     * Assistants and Po are non-static inner classes, so constructing either with new needs an
     * enclosing AssistantsModel.
     */
    public class Assistants {
        public String title;
        public String description;
        public String created_at;
        public String cover_url;
        public BaseRedirect redirect;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCover_url() {
            return cover_url;
        }

        public BaseRedirect getRedirect() {
            return redirect;
        }
    }

    /**
     * Po carries only avatar_url and name, and its getters return them unchanged.
     */
    public class Po {
        public String avatar_url;
        public String name;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getName() {
            return name;
        }
    }
}
