package com.ralrivel.stackbounce;

/**
 * DataBinding-generated model resolver.
 * Contains the BR resource.
 *
 */
public class BR {
  public static final int _all = 0;
}
