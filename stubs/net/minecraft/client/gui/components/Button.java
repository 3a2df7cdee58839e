// Stand-in for Minecraft's Button and its builder.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

public class Button {
  public boolean active = true;
  private Component message;
  public final Consumer<Button> onPress;

  private Button(Component message, Consumer<Button> onPress) {
    this.message = message;
    this.onPress = onPress;
  }

  public static Button builder(Component message, Consumer<Button> onPress) {
    return new Button(message, onPress);
  }

  /**
   * Position and size are dropped here; the game's builder keeps them.
   */
  public Button bounds(int x, int y, int width, int height) {
    return this;
  }

  public Button build() {
    return this;
  }

  public void setMessage(Component message) {
    this.message = message;
  }

  @Override
  public String toString() {
    return "[" + message.getString() + "]" + (active ? "" : " (off)");
  }
}
