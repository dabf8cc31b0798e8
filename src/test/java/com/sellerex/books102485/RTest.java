/*
 * Checks through reflection that every id declared in R's nested classes starts with byte 0x7f,
 * shares its second byte only with ids of its own class, and appears once.
 */
package com.sellerex.books102485;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsKeepPackageTypeRangesAndAreUnique() throws Exception {
        Map<Integer, String> typeOfByte = new HashMap<>();
        Set<Integer> seen = new HashSet<>();
        Class<?>[] types = R.class.getDeclaredClasses();
        for (Class<?> type : types) {
            for (Field f : type.getDeclaredFields()) {
                int id = f.getInt(null);
                String where = type.getSimpleName() + "." + f.getName();
                assertEquals(where, 0x7f, id >>> 24);
                // Bits 16–23 hold the type byte, so 0x7f020001 gives 0x02; putIfAbsent returns the
                // class that claimed that byte first, or null.
                String owner = typeOfByte.putIfAbsent((id >> 16) & 0xff, type.getSimpleName());
                assertTrue(where + " in " + owner + "'s range", owner == null || owner.equals(type.getSimpleName()));
                assertTrue(where + " repeats an id", seen.add(id));
            }
        }
        // Equal counts mean each nested class claimed its own distinct byte.
        assertEquals("one type byte per class", types.length, typeOfByte.size());
    }
}
