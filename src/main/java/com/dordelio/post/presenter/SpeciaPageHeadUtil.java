/*
 * An empty presenter-package class with no fields or methods.
 */
package com.dordelio.post.presenter;

public class SpeciaPageHeadUtil {
}
