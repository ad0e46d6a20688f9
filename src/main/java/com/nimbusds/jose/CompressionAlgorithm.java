/*
 * Wraps a compression algorithm name and uses it for equality, hashing, string and JSON output;
 * DEF is the one predefined value.
 */
package com.nimbusds.jose;

import java.io.Serializable;
import net.minidev.json.JSONAware;
import net.minidev.json.JSONValue;

public final class CompressionAlgorithm implements Serializable, JSONAware {
    public static final CompressionAlgorithm DEF = new CompressionAlgorithm("DEF");
    private final String name;

    public CompressionAlgorithm(String name) {
        if (name == null) {
            throw new IllegalArgumentException("The compression algorithm name must not be null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object object) {
        // Equal when the other object is a CompressionAlgorithm with the same name, which matches
        // hashCode, since that hashes the name.
        return object != null && (object instanceof CompressionAlgorithm) && toString().equals(object.toString());
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toJSONString() {
        // The name is escaped and quoted, so DEF serialises as "DEF".
        return "\"" + JSONValue.escape(this.name) + "\"";
    }

    @Override
    public String toString() {
        return this.name;
    }
}
