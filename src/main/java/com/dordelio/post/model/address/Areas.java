/*
 * Serializable pair of an int id and a name, read through getters; id reads 0 when never set.
 */
package com.dordelio.post.model.address;

import java.io.Serializable;

public class Areas implements Serializable {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
