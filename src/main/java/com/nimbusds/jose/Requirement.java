/*
 * Three requirement levels, in order: REQUIRED, RECOMMENDED, OPTIONAL.
 */
package com.nimbusds.jose;

public enum Requirement {
    REQUIRED,
    RECOMMENDED,
    OPTIONAL
}
