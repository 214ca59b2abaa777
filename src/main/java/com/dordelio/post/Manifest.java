/*
 * Holds the app's custom permission name as a string constant.
 */
package com.dordelio.post;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.dordelio.post.permission.MIPUSH_RECEIVE";
    }
}
