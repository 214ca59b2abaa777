package com.dordelio.post.model.publish;

import java.io.Serializable;

public class Kinds implements Serializable {
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
