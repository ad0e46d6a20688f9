/*
 * Names a JOSE algorithm by a string, with equality, hashing and JSON output all based on that
 * name.
 */
package com.nimbusds.jose;

import java.io.Serializable;
import net.minidev.json.JSONAware;
import net.minidev.json.JSONValue;

public class Algorithm implements Serializable, JSONAware {
    public static final Algorithm NONE = new Algorithm("none", Requirement.REQUIRED);
    private final String name;

    public Algorithm(String name) {
        this(name, null);
    }

    public Algorithm(String name, Requirement requirement) {
        if (name == null) {
            throw new IllegalArgumentException("The algorithm name must not be null");
        }
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object object) {
        // Compares names through toString, which is final and returns the name, so any two
        // Algorithm instances with the same name are equal, subclasses included.
        return object != null && (object instanceof Algorithm) && toString().equals(object.toString());
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toJSONString() {
        // Emits the escaped name as a JSON string, so NONE becomes "none" with the quotes
        // included.
        return "\"" + JSONValue.escape(this.name) + "\"";
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
