// Stand-in for Minecraft's GuiGraphicsExtractor: prints text.
package net.minecraft.client.gui;

public class GuiGraphicsExtractor {
  public void text(Font font, String text, int x, int y, int color, boolean shadow) {
    System.out.println(text);
  }
}
