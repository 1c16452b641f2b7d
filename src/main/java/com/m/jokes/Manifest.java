/*
 * Holds the cloud-to-device message permission name as a string constant for use elsewhere.
 */
package com.m.jokes;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.love.and.sex.tips.informative.app.permission.C2D_MESSAGE";
    }
}
