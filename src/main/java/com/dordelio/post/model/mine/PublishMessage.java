/*
 * Holds a list of label strings, returned as stored.
 */
package com.dordelio.post.model.mine;

import java.util.List;

public class PublishMessage {
    public List<String> labels;

    public List<String> getLabels() {
        return labels;
    }
}
