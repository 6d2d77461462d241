/*
 * Holds the permission and permission group name strings declared for the package, as static
 * constants.
 */
package com.peldeto.citroen;

public final class Manifest {
    public static final class permission {
        public static final String EXPORT_TRIPS="com.peldeto.citroen.permission.EXPORT_TRIPS";
    }
    public static final class permission_group {
        public static final String permission="com.peldeto.citroen.permission";
    }
}
