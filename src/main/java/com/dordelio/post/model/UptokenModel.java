/*
 * Holds an uptoken string and a domain string, each read through a getter and null until set.
 */
package com.dordelio.post.model;

public class UptokenModel {
    public String uptoken;
    public String domain;

    public String getUptoken() {
        return uptoken;
    }

    public String getDomain() {
        return domain;
    }
}
