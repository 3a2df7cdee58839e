// Stand-in for Minecraft's Screen: draws numbered widgets.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class Screen {
  public int width;
  public int height;
  protected final Font font = new Font();
  protected final Minecraft minecraft = Minecraft.getInstance();
  public final List<Object> widgets = new ArrayList<>();

  protected Screen(Component title) {
  }

  protected abstract void init();

  public void init(int width, int height) {
    this.width = width;
    this.height = height;
    init();
  }

  protected void clearWidgets() {
    widgets.clear();
  }

  protected <T> T addRenderableWidget(T widget) {
    widgets.add(widget);
    return widget;
  }

  public void onClose() {
    minecraft.setScreen(null);
  }

  /**
   * Prints each widget as index and text instead of drawing; type and press lines pick widgets by
   * that index.
   */
  public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
    for (int i = 0; i < widgets.size(); i++) {
      graphics.text(font, i + " " + widgets.get(i), 0, 0, -1, false);
    }
  }
}
