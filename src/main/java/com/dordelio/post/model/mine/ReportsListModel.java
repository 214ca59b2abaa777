/*
 * Lists report types, each with an id, name and is_required, all strings. Both levels implement
 * Serializable, and serializing a ReportTypes also writes its enclosing ReportsListModel.
 */
package com.dordelio.post.model.mine;

import java.io.Serializable;
import java.util.List;

public class ReportsListModel implements Serializable {
    public List<ReportTypes> types;

    public List<ReportTypes> getTypes() {
        return types;
    }

    public class ReportTypes implements Serializable {
        public String id;
        public String name;
        /**
         * is_required is a String rather than a boolean.
         */
        public String is_required;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIs_required() {
            return is_required;
        }
    }
}
