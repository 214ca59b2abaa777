/*
 * Pairs a message string with a list of FindSharesItem entries, both returned exactly as stored.
 */
package com.dordelio.post.model.main.find;

import java.util.List;

public class FindPageModelNew {
    public String message;
    public List<FindSharesItem> shares;

    public String getMessage() {
        return message;
    }

    public List<FindSharesItem> getShares() {
        return shares;
    }
}
