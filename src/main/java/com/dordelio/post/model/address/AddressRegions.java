/*
 * One region of the address tree, with its id, display name and list of cities. The fixed
 * serialVersionUID keeps serialized copies readable for as long as it stays unchanged.
 */
package com.dordelio.post.model.address;

import java.io.Serializable;
import java.util.List;

public class AddressRegions implements Serializable {
    private static final long serialVersionUID = -6854397608181588262L;
    /**
     * id : 1
     * name : 北京
     * cities : [{"id":1,"name":"北京市","areas":[{"id":1,"name":"东城区"},{"id":2,"name":"西城区"}]}]
     */

    public int id;
    public String name;
    public List<Cities> cities;

}
