/*
 * Pairs an int model_type with one Model, and nothing here checks that the two agree.
 */
package com.dordelio.post.model.main;

public class Container {
    public int model_type;
    public Model model;

    public int getModel_type() {
        return model_type;
    }

    public Model getModel() {
        return model;
    }
}
