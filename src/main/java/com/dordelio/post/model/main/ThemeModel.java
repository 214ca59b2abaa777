/*
 * Pairs two FindItem lists, hots and shares; the getters hand back the stored lists themselves,
 * not copies.
 */
package com.dordelio.post.model.main;

import com.dordelio.post.model.main.find.FindItem;

import java.util.List;

public class ThemeModel {
    public List<FindItem> hots;
    public List<FindItem> shares;

    public List<FindItem> getHots() {
        return hots;
    }

    public List<FindItem> getShares() {
        return shares;
    }
}
