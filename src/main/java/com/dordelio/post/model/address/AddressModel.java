/*
 * Top of a region tree: a status code plus a list of regions, and each region nests its cities and
 * their areas. It is Serializable, as are AddressRegions and Cities.
 */
package com.dordelio.post.model.address;

import java.io.Serializable;
import java.util.List;

public class AddressModel implements Serializable {

    /**
     * code : 0
     * regions : [{"id":1,"name":"北京","cities":[{"id":1,"name":"北京市","areas":[{"id":1,"name":"东城区"},{"id":2,"name":"西城区"}]}]}]
     */

    public int code;
    public List<AddressRegions> regions;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<AddressRegions> getRegions() {
        return regions;
    }

    public void setRegions(List<AddressRegions> regions) {
        this.regions = regions;
    }
}
