/*
 * Wraps a list of LableField entries; the getter returns that same list, not a copy.
 */
package com.dordelio.post.model;

import java.util.List;

public class LabelsModel {
    public List<LableField> labels;

    public List<LableField> getLabels() {
        return labels;
    }
}
