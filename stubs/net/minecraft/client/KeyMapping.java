// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.chat.Component;

public class KeyMapping {
  public static final Map<InputConstants.Key, KeyMapping> BOUND = new HashMap<>();
  public final InputConstants.Key key;
  private int clicks;

  public KeyMapping(String name, InputConstants.Type type, int code, Category category) {
    key = type.getOrCreate(code);
  }

  public static void click(InputConstants.Key key) {
    if (BOUND.containsKey(key)) {
      BOUND.get(key).clicks++;
    }
    // Only this stub prints mouse clicks; the game just raises the bound mapping's click count.
    if (key.type() == InputConstants.Type.MOUSE) {
      System.out.println("click: mouse button " + key.value());
    }
  }

  public boolean consumeClick() {
    return clicks > 0 && clicks-- > 0;
  }

  public Component getTranslatedKeyMessage() {
    return Component.literal("" + (char) key.value());
  }

  public enum Category { MISC }
}
