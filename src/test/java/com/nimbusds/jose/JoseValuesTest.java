/*
 * Checks the behaviour shared by three JOSE name types, Algorithm, CompressionAlgorithm and
 * ObjectType. Their JSON form is the name written as a quoted, escaped JSON string. Equality and
 * hash code depend only on the name. A null name is refused with IllegalArgumentException.
 */
package com.nimbusds.jose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JoseValuesTest {
    @Test
    public void jsonFormIsTheQuotedEscapedName() {
        // The Java literal is the JSON text "a\"b" wrapped in quotes, so the quote inside the name
        // a"b must come out backslash-escaped.
        assertEquals("\"a\\\"b\"", new Algorithm("a\"b").toJSONString());
        assertEquals("\"DEF\"", CompressionAlgorithm.DEF.toJSONString());
        assertEquals("\"JOSE\"", new ObjectType("JOSE").toJSONString());
    }

    @Test
    public void equalityAndHashFollowTheName() {
        Algorithm plain = new Algorithm("HS256");
        // This value is equal to plain and has the same hash although only it carries
        // Requirement.OPTIONAL, so the requirement takes no part in equality.
        Algorithm withRequirement = new Algorithm("HS256", Requirement.OPTIONAL);
        assertEquals(plain, withRequirement);
        assertEquals(plain.hashCode(), withRequirement.hashCode());
        assertNotEquals(plain, new Algorithm("HS512"));
        assertEquals(new CompressionAlgorithm("DEF"), CompressionAlgorithm.DEF);
        assertEquals(new ObjectType("JWT"), new ObjectType("JWT"));
        assertEquals(new ObjectType("JWT").hashCode(), new ObjectType("JWT").hashCode());
    }

    @Test
    public void aNullNameIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> new Algorithm(null));
        assertThrows(IllegalArgumentException.class, () -> new CompressionAlgorithm(null));
        assertThrows(IllegalArgumentException.class, () -> new ObjectType(null));
    }
}
