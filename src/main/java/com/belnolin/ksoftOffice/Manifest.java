/*
 * Holds the C2D_MESSAGE permission name as a constant.
 */
package com.belnolin.ksoftOffice;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.ksoft.ksoftwriter1.permission.C2D_MESSAGE";
    }
}
