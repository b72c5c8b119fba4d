/*
 * Checks that NativeTemplates.getTemplate picks its string by the third argument alone, here with
 * a null first and a zero second argument. It also checks that the four static template arrays
 * keep their sizes and that each entry holds main_template.
 */
package com.lorradex.template;

import static org.junit.Assert.*;

import org.junit.Test;

public class NativeTemplatesTest {
    @Test
    public void picksTemplateByRenderTypeAndKeepsArrays() {
        NativeTemplates t = new NativeTemplates();
        // Render types 2, 3, 5 and 16 all map to the first general template.
        for (int type : new int[]{2, 3, 5, 16}) {
            assertSame(NativeTemplates.templates[0], t.getTemplate(null, 0, type));
        }
        assertSame(NativeTemplates.rowTemplates[1], t.getTemplate(null, 0, 4));
        assertSame(NativeTemplates.cardTemplates[0], t.getTemplate(null, 0, 15));
        assertSame(NativeTemplates.rowTemplates[2], t.getTemplate(null, 0, 7));
        assertTrue(NativeTemplates.templates[0].contains("sdk_version: \"1.0.0\""));
        String[][] arrays = {NativeTemplates.templates, NativeTemplates.cardTemplates, NativeTemplates.rowTemplates, NativeTemplates.liveTemplates};
        assertArrayEquals(new int[]{6, 2, 3, 2}, new int[]{arrays[0].length, arrays[1].length, arrays[2].length, arrays[3].length});
        for (String[] array : arrays) {
            for (String template : array) {
                assertTrue(template.contains("main_template"));
            }
        }
    }
}
