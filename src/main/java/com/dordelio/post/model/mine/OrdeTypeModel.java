/*
 * Pairs an int type with an int position, both changeable through setters as well as the public
 * fields.
 */
package com.dordelio.post.model.mine;

public class OrdeTypeModel {
    public int type;
    public int position;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
