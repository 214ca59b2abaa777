/*
 * Lists Expresses entries with id, name, code and sn strings; OrderDecModel.DecOrder reuses
 * Expresses for its express field.
 */
package com.dordelio.post.model.order;

import java.util.List;

public class ExpressesModel {
    public List<Expresses> expresses;

    public List<Expresses> getExpresses() {
        return expresses;
    }

    /**
     * Expresses is non-static, so each instance belongs to an enclosing ExpressesModel instance.
     */
    public class Expresses {
        public String id;
        public String name;
        public String code;
        public String sn;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getSn() {
            return sn;
        }
    }
}
