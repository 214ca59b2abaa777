/*
 * Carries a single list of FindItem entries named shares, returned as stored.
 */
package com.dordelio.post.model.main.find;

import java.util.List;

public class FindPageModel {
    public List<FindItem> shares;

    public List<FindItem> getShares() {
        return shares;
    }
}
