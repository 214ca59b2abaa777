/*
 * Holds a single follow_status number as an int, which is 0 when unset.
 */
package com.dordelio.post.model.details;

import java.io.Serializable;

public class FollowModel implements Serializable{

    /**
     * follow_status : 1
     */

    public int follow_status;

    public int getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }
}
