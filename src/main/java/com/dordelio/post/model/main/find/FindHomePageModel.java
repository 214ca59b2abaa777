/*
 * Declares a type with no fields or methods of its own.
 */
package com.dordelio.post.model.main.find;

public class FindHomePageModel {
}
