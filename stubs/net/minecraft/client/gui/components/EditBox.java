// Stand-in for Minecraft's EditBox.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox {
  private int maxLength = 32;
  private String value = "";

  /**
   * Font, bounds and message are ignored in this stub.
   */
  public EditBox(Font font, int x, int y, int width, int height, Component message) {
  }

  public void setMaxLength(int maxLength) {
    this.maxLength = maxLength;
  }

  public void setValue(String value) {
    this.value = value.substring(0, Math.min(value.length(), maxLength));
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return "<" + value + ">";
  }
}
