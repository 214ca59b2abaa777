/*
 * Wraps FindItem for a sectioned list: the two-argument constructor builds a header row carrying
 * text, and the one-argument constructor builds an item row.
 */
package com.dordelio.post.model.main;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.dordelio.post.model.main.find.FindItem;

public class ThemeSection extends SectionEntity<FindItem> {

    public ThemeSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ThemeSection(FindItem t) {
        super(t);
    }
}
