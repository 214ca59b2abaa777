/*
 * Describes a classification with an int id, a name and a list of Children, each carrying an id, a
 * name and a choice flag that setChoice can change; both levels implement Serializable.
 */
package com.dordelio.post.model.main.home;

import java.io.Serializable;
import java.util.List;

public class ClassificationsModel implements Serializable {
    public int id;
    public String name;
    public List<Children> children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Children> getChildren() {
        return children;
    }

    /**
     * Children is a non-static inner class, so serializing one also writes the enclosing
     * ClassificationsModel it references.
     */
    public class Children implements Serializable {
        public int id;
        public String name;
        public boolean choice;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }
    }
}
