/*
 * Turns toggle-key presses into a running state and, at the end of each client tick, sends
 * synthetic mouse clicks at the configured interval until stopped or a click count runs out. One
 * static Settings object, read lazily from config/autoclicker.json and written back by save(),
 * drives every click. start() resets the remaining count and the next-click time that the tick
 * listener checks.
 */
package com.fenrorix;

import com.google.gson.Gson;
import com.mojang.blaze3d.platform.InputConstants;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;

public class AutoClickerClient implements ClientModInitializer {
    // Ordinals are GLFW's mouse button numbers.
    public enum MouseButton { LEFT, RIGHT, MIDDLE }

    public enum ClickType { SINGLE, DOUBLE }

    public enum RepeatMode { COUNT, UNTIL_STOPPED }

    /**
     * Gson keeps these defaults for keys absent from the saved file.
     */
    public static class Settings {
        public int hours;
        public int minutes;
        public int seconds;
        public int millis = 100;
        public int repeatCount = 1;
        public MouseButton mouseButton = MouseButton.LEFT;
        public ClickType clickType = ClickType.SINGLE;
        public RepeatMode repeatMode = RepeatMode.UNTIL_STOPPED;
    }

    public static final KeyMapping TOGGLE_KEY = new KeyMapping("key.autoclicker.toggle", InputConstants.Type.KEYSYM,
            InputConstants.KEY_R, KeyMapping.Category.MISC);
    private static final KeyMapping MENU_KEY = new KeyMapping("key.autoclicker.menu", InputConstants.Type.KEYSYM,
            InputConstants.KEY_O, KeyMapping.Category.MISC);
    private static final Path FILE = Path.of("config", "autoclicker.json");
    private static Settings settings;
    private static boolean running;
    private static int clicksLeft;
    /**
     * Wall-clock milliseconds of the next allowed click; start() sets 0 so the next qualifying
     * tick clicks at once.
     */
    private static long nextClick;

    public static Settings settings() {
        try {
            if (settings == null) {
                // A missing file gives defaults; the object is then cached and the file is never
                // reread.
                settings = Files.exists(FILE) ? new Gson().fromJson(Files.readString(FILE), Settings.class)
                        : new Settings();
            }
            return settings;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, new Gson().toJson(settings()));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean isRunning() {
        return running;
    }

    public static void start() {
        clicksLeft = settings().repeatCount;
        nextClick = 0;
        running = true;
    }

    public static void stop() {
        running = false;
    }

    @Override
    public void onInitializeClient() {
        KeyMappingHelper.registerKeyMapping(TOGGLE_KEY);
        KeyMappingHelper.registerKeyMapping(MENU_KEY);
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Each queued press flips the state, so two presses in one tick cancel out.
            while (TOGGLE_KEY.consumeClick()) {
                if (running) {
                    stop();
                } else {
                    start();
                }
            }
            if (MENU_KEY.consumeClick()) {
                client.setScreen(new AutoClickerScreen());
            }
            // While a screen is open the game takes no clicks.
            if (!running || client.screen != null || System.currentTimeMillis() < nextClick) {
                return;
            }
            Settings s = settings;
            for (int i = s.clickType == ClickType.DOUBLE ? 2 : 1; i > 0; i--) {
                KeyMapping.click(InputConstants.Type.MOUSE.getOrCreate(s.mouseButton.ordinal()));
            }
            // For example 1 min, 30 s, 250 ms gives ((0*60+1)*60+30)*1000+250 = 90250 ms; the 60L
            // keeps the sum in long.
            nextClick = System.currentTimeMillis() + ((s.hours * 60L + s.minutes) * 60 + s.seconds) * 1000 + s.millis;
            // Checked after clicking, so a repeatCount of 0 still gives one click: clicksLeft
            // drops from 0 to -1 and it stops.
            if (s.repeatMode == RepeatMode.COUNT && --clicksLeft <= 0) {
                stop();
            }
        });
    }
}
