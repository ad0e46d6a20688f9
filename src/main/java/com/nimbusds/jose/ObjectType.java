/*
 * Wraps a JOSE object type string and uses it for equality, hashing, string and JSON output.
 */
package com.nimbusds.jose;

import java.io.Serializable;
import net.minidev.json.JSONAware;
import net.minidev.json.JSONValue;

public final class ObjectType implements Serializable, JSONAware {
    private final String value;

    static {
        new ObjectType("JOSE");
        new ObjectType("JOSE+JSON");
        new ObjectType("JWT");
    }

    public ObjectType(String value) {
        // Null is rejected here, so equals, hashCode and toString can rely on a non-null value.
        if (value == null) {
            throw new IllegalArgumentException("The object type must not be null");
        }
        this.value = value;
    }

    @Override
    public boolean equals(Object object) {
        return object != null && (object instanceof ObjectType) && toString().equals(object.toString());
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toJSONString() {
        // Quoted after escaping, so the type JWT is written as "JWT".
        return "\"" + JSONValue.escape(this.value) + "\"";
    }

    @Override
    public String toString() {
        return this.value;
    }
}
