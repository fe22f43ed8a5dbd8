/*
 * Defines custom permission names as string constants, each starting with the application ID,
 * grouped in a nested permission class.
 */
package com.eltero;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.shijiebei.wuakty1.permission.C2D_MESSAGE";

    public static final String JPUSH_MESSAGE="com.shijiebei.wuakty1.permission.JPUSH_MESSAGE";

    /**
     * Unlike its siblings, this name puts a push segment before permission.
     */
    public static final String MESSAGE="com.shijiebei.wuakty1.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE="com.shijiebei.wuakty1.permission.MIPUSH_RECEIVE";
  }
}
