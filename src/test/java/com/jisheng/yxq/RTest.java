/*
 * Takes each nested class of this package's R, loads the nested class with the same name in the
 * other package's R, and compares the value of every public field by its text form. Int arrays are
 * compared through Arrays.toString, so they are checked element by element.
 */
package com.jisheng.yxq;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

/** The code imports both R classes: aapt must give them the same ids. */
public class RTest {
    @Test
    public void bothRClassesHoldTheSameIds() throws Exception {
        int compared = 0;
        for (Class<?> type : R.class.getClasses()) {
            Class<?> other = Class.forName("com.quasanex.app.huov7.R$" + type.getSimpleName());
            for (Field field : type.getFields()) {
                assertEquals(type.getSimpleName() + "." + field.getName(),
                        text(field.get(null)), text(other.getField(field.getName()).get(null)));
                compared++;
            }
        }
        // Stops the test from passing when no fields were compared at all.
        assertEquals(true, compared > 0);
    }

    static String text(Object value) {
        return value instanceof int[] ? Arrays.toString((int[]) value) : value.toString();
    }
}
