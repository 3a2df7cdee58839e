package com.fenrorix;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AutoClickerTest {
    @TempDir
    Path game;

    /**
     * Runs the stub game in its own JVM with the temp folder as working directory. The saved
     * config lands there and is read by later plays in the same test.
     */
    private String play(String lines) throws Exception {
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty(
                "java.class.path"), "net.minecraft.client.Minecraft").directory(game.toFile()).start();
        p.getOutputStream().write(lines.getBytes());
        p.getOutputStream().close();
        return new String(p.getInputStream().readAllBytes());
    }

    @Test
    void screenAndHotkeyStartAndStopClicking() throws Exception {
        // Key 79 is O, which opens the menu, and key 82 is R, the toggle.
        String out = play("key 79\ntype 3 x\ntype 7 3\npress 6\ntype 3 \ntype 7 \npress 8\npress 5\npress 9\npress 13\n"
                + "tick 3\nkey 82\ntick 3\nkey 82\nkey 79\npress 10\npress 13\ntick 2\n");
        assertTrue(out.contains("3 <100>\n4 [Mouse button: LEFT]\n5 [Click type: SINGLE]\n6 [(*) Repeat]\n7 <3>"));
        assertTrue(out.contains("DOUBLE]\n6 [( ) Repeat]\n7 <1>") && out.contains("(off)\n10 [Stop (R)]\n"));
        // Twice a tick at a blank interval, none while a screen is open.
        assertEquals(11, out.split("button 0").length);
    }

    @Test
    void savedSettingsAreUsedByTheNextGame() throws Exception {
        assertTrue(play("key 79\npress 4\npress 4\npress 4\npress 4\npress 5\ntype 3 0\ntype 7 2\npress 6\npress 12\n")
                .contains("settings saved"));
        // Typed values survived the switch to COUNT: two right double clicks, then it stops.
        assertEquals(5, play("key 79\npress 9\npress 13\ntick 3\n").split("button 1").length);
        // Escape stores the hour typed: one click in the hour, and one at once on a new start.
        assertEquals(5, play("key 79\ntype 0 1\nkey 256\nkey 82\ntick 3\nkey 82\nkey 82\n").split("button 1").length);
    }
}
