/*
 * One city under a region, with its id, name and the list of areas beneath it; its fields are
 * public and have no accessors.
 */
package com.dordelio.post.model.address;

import java.io.Serializable;
import java.util.List;

public class Cities implements Serializable {
    private static final long serialVersionUID = -954229805339867018L;

    /**
     * id : 1
     * name : 北京市
     * areas : [{"id":1,"name":"东城区"},{"id":2,"name":"西城区"}]
     */

    public int id;
    public String name;
    public List<Areas> areas;

}
