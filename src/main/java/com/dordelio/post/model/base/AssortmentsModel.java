/*
 * Holds a list of AssortMents and returns that same list from its getter, or null when it was
 * never set.
 */
package com.dordelio.post.model.base;

import com.dordelio.post.model.main.home.AssortMents;

import java.util.List;

public class AssortmentsModel {
    public List<AssortMents> assortments;

    public List<AssortMents> getAssortments() {
        return assortments;
    }
}
