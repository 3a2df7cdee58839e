/*
 * Shows the auto-clicker settings screen and edits the shared settings object returned by
 * AutoClickerClient.settings(). Number boxes hold the click interval (hours, minutes, seconds,
 * milliseconds) and the repeat count, but their text reaches the settings only when applyFields
 * runs, from refresh, Start, Save, Close or onClose. The option buttons instead write their field
 * and save at once. Marker text and the enabled state of Start and Stop are fixed when init builds
 * the widgets, so refresh rebuilds everything to show changes.
 */
package com.fenrorix;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class AutoClickerScreen extends Screen {
    /**
     * Set in init and read again by extractRenderState, so title and label line up with the
     * widgets.
     */
    private int centerX;
    private EditBox hoursBox;
    private EditBox minsBox;
    private EditBox secsBox;
    private EditBox millisBox;
    private EditBox countBox;

    public AutoClickerScreen() {
        super(Component.literal("AutoClicker"));
    }

    /** Save edits in the boxes, then redraw so on/off buttons reflect changes. */
    private void refresh() {
        // Boxes must be applied before clearWidgets and init, because init rebuilds each box from
        // the stored settings and would otherwise discard unsaved typing.
        applyFields();
        clearWidgets();
        init();
    }

    /** Copy what is currently typed into the settings and save them. */
    private void applyFields() {
        AutoClickerClient.Settings s = AutoClickerClient.settings();
        s.hours = parseIntOrKeep(hoursBox, s.hours);
        s.minutes = parseIntOrKeep(minsBox, s.minutes);
        s.seconds = parseIntOrKeep(secsBox, s.seconds);
        s.millis = parseIntOrKeep(millisBox, s.millis);
        // The count never drops below 1: an emptied box parses to 0 and is stored as 1, and "-5"
        // also becomes 1.
        s.repeatCount = Math.max(parseIntOrKeep(countBox, s.repeatCount), 1);
        AutoClickerClient.save();
    }

    /**
     * A null box, as before the first init, keeps the fallback. Blank or whitespace-only text
     * gives 0, not the fallback. Text that Integer.parseInt rejects, such as "abc", also keeps the
     * fallback. Negative values such as "-3" pass through unchanged.
     */
    private static int parseIntOrKeep(EditBox box, int fallback) {
        if (box == null) {
            return fallback;
        }
        String value = box.getValue().trim();
        if (value.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private EditBox numberBox(int x, int y, int width, int value) {
        EditBox box = new EditBox(font, x, y, width, 20, Component.literal(""));
        // Nine characters keep any all-digit entry, at most 999999999, inside int range.
        box.setMaxLength(9);
        box.setValue(String.valueOf(value));
        addRenderableWidget(box);
        return box;
    }

    private static String hotkeyName() {
        return AutoClickerClient.TOGGLE_KEY.getTranslatedKeyMessage().getString();
    }

    @Override
    protected void init() {
        centerX = this.width / 2;
        int leftX = centerX - 230;
        int y = 28;
        AutoClickerClient.Settings s = AutoClickerClient.settings();

        hoursBox = numberBox(leftX, y, 40, s.hours);
        minsBox = numberBox(leftX + 55, y, 40, s.minutes);
        secsBox = numberBox(leftX + 110, y, 40, s.seconds);
        millisBox = numberBox(leftX + 165, y, 55, s.millis);
        y += 40;

        // Mouse button: cycles through all values
        addRenderableWidget(Button.builder(Component.literal("Mouse button: " + s.mouseButton), btn -> {
            AutoClickerClient.MouseButton[] values = AutoClickerClient.MouseButton.values();
            // Adding one to the ordinal modulo the count wraps from the last constant back to the
            // first.
            s.mouseButton = values[(s.mouseButton.ordinal() + 1) % values.length];
            AutoClickerClient.save();
            btn.setMessage(Component.literal("Mouse button: " + s.mouseButton));
        }).bounds(leftX, y, 190, 20).build());

        // Click type: SINGLE / DOUBLE
        addRenderableWidget(Button.builder(Component.literal("Click type: " + s.clickType), btn -> {
            s.clickType = s.clickType == AutoClickerClient.ClickType.SINGLE ? AutoClickerClient.ClickType.DOUBLE
                    : AutoClickerClient.ClickType.SINGLE;
            AutoClickerClient.save();
            btn.setMessage(Component.literal("Click type: " + s.clickType));
        }).bounds(leftX, y + 24, 190, 20).build());

        // Repeat options (mutually exclusive, shown as on/off toggle)
        int repX = centerX + 20;
        // The "(*) " marker flags the selected repeat mode; the other option shows "( ) ".
        String countMarker = s.repeatMode == AutoClickerClient.RepeatMode.COUNT ? "(*) " : "( ) ";
        addRenderableWidget(Button.builder(
                Component.literal(countMarker + "Repeat"),
                btn -> {
                    s.repeatMode = AutoClickerClient.RepeatMode.COUNT;
                    AutoClickerClient.save();
                    // The rebuild makes both repeat buttons show their new markers.
                    refresh();
                }
        ).bounds(repX, y, 100, 20).build());
        countBox = numberBox(repX + 105, y, 40, s.repeatCount);
        y += 24;

        String untilStoppedMarker = s.repeatMode == AutoClickerClient.RepeatMode.UNTIL_STOPPED ? "(*) " : "( ) ";
        addRenderableWidget(Button.builder(
                Component.literal(untilStoppedMarker + "Repeat until stopped"),
                btn -> {
                    s.repeatMode = AutoClickerClient.RepeatMode.UNTIL_STOPPED;
                    AutoClickerClient.save();
                    refresh();
                }
        ).bounds(repX, y, 190, 20).build());
        y += 36;

        // Start / Stop
        boolean running = AutoClickerClient.isRunning();
        Button startBtn = Button.builder(Component.literal("Start (" + hotkeyName() + ")"), btn -> {
            // Typed values are applied first so the clicker starts with what is on screen.
            applyFields();
            AutoClickerClient.start();
            refresh();
        }).bounds(leftX, y, 190, 20).build();
        // This is read from isRunning once, when init runs. It changes only after another refresh.
        startBtn.active = !running;
        addRenderableWidget(startBtn);

        Button stopBtn = Button.builder(Component.literal("Stop (" + hotkeyName() + ")"), btn -> {
            AutoClickerClient.stop();
            refresh();
        }).bounds(leftX + 200, y, 190, 20).build();
        stopBtn.active = running;
        addRenderableWidget(stopBtn);
        y += 30;

        // Hotkey note (editable by the player in Options > Controls)
        Button hotkeyInfo = Button.builder(Component.literal("Hotkey: " + hotkeyName()
                + " (change in Options > Controls)"), btn -> { }).bounds(leftX, y, 290, 20).build();
        // The button only serves as a label: it is disabled and its handler does nothing.
        hotkeyInfo.active = false;
        addRenderableWidget(hotkeyInfo);

        // Save / Close
        addRenderableWidget(Button.builder(Component.literal("Save"), btn -> {
            applyFields();
            if (minecraft != null && minecraft.player != null) {
                // The "§a" prefix is Minecraft's formatting code for green text. No message is
                // sent when no player is in the world.
                minecraft.player.sendSystemMessage(Component.literal("§aAutoClicker settings saved."));
            }
        }).bounds(centerX - 160, this.height - 30, 100, 20).build());

        addRenderableWidget(Button.builder(Component.literal("Close"), btn -> {
            applyFields();
            this.onClose();
        }).bounds(centerX - 50, this.height - 30, 100, 20).build());
    }

    @Override
    public void onClose() {
        // Closing by other routes, such as the Escape key, also reaches this override, so typed
        // values are saved there as well.
        applyFields();
        super.onClose();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // The text is drawn after the superclass call, so it sits on top of what that call
        // renders.
        super.extractRenderState(graphics, mouseX, mouseY, delta);
        String titleText = "AutoClicker";
        // The title is centred by subtracting half its pixel width; for example, 60 px of text on
        // a 400 px screen starts at x = 170.
        graphics.text(font, titleText, centerX - this.font.width(titleText) / 2, 6, 0xFFFFFFFF, true);
        // This must match the offset used in init so the label sits above the interval boxes.
        int leftX = centerX - 230;
        graphics.text(font, "Click interval (h / m / s / ms)", leftX, 16, 0xFFAAAAAA, true);
    }
}
