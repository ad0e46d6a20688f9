package com.nimbusds.jose;

import java.io.Serializable;

/**
 * Equality and hashing use only the name, and a null name is rejected in the constructor.
 */
public final class CompressionAlgorithm implements Serializable, i.a.a.b {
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
        // toString returns the name, so this compares names. That keeps it in line with hashCode.
        return object != null && (object instanceof CompressionAlgorithm) && toString().equals(object.toString());
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String o() {
        return "\"" + i.a.a.d_2.c(this.name) + "\"";
    }

    @Override
    public String toString() {
        return this.name;
    }
}
