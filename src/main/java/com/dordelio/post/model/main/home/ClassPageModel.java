/*
 * Holds one list of FindSharesItem entries, returned through its getter unchanged.
 */
package com.dordelio.post.model.main.home;

import com.dordelio.post.model.main.find.FindSharesItem;

import java.util.List;

public class ClassPageModel {
    public List<FindSharesItem> shares;

    public List<FindSharesItem> getShares() {
        return shares;
    }
}
