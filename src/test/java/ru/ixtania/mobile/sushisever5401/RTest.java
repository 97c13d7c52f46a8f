/*
 * Checks that the compiled R class matches the symbols that aapt generates: it runs aapt to write
 * target/R.txt, rebuilds the same lines from R's nested classes by reflection, and compares them.
 */
package ru.ixtania.mobile.sushisever5401;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdOfRHasItsResource() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-J", "target", "--output-text-symbols", "target")
                .inheritIO().start();
        // Stops the test if aapt exits nonzero, before R.txt is read.
        assertEquals(0, aapt.waitFor());
        Set<String> expected = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // The %08x pattern pads each id to eight hex digits, so the line matches R.txt's
                // format.
                expected.add(String.format("int %s %s 0x%08x",
                        type.getSimpleName(), field.getName(), field.getInt(null)));
            }
        }
        // Comparing as sets ignores line order.
        assertEquals(expected, new HashSet<>(Files.readAllLines(Paths.get("target/R.txt"))));
    }
}
