// Stand-in for the Minecraft client: main plays input lines.
package net.minecraft.client;

import com.fenrorix.AutoClickerClient;
import com.mojang.blaze3d.platform.InputConstants;
import java.util.Scanner;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();
  public final LocalPlayer player = new LocalPlayer();
  public Screen screen;

  public static class LocalPlayer {
    public void sendSystemMessage(Component message) {
      System.out.println("[chat] " + message.getString());
    }
  }

  public static Minecraft getInstance() {
    return INSTANCE;
  }

  public void setScreen(Screen screen) {
    this.screen = screen;
    if (screen != null) {
      // Every screen opens at a fixed 854 by 480, not the window's scaled size.
      screen.init(854, 480);
    }
  }

  public static void main(String[] args) throws InterruptedException {
    new AutoClickerClient().onInitializeClient();
    for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
      String[] word = in.nextLine().split(" ", 3);
      Screen screen = INSTANCE.screen;
      int n = word.length > 1 ? Integer.parseInt(word[1]) : 0;
      if (word[0].equals("key") && screen == null) {
        KeyMapping.click(InputConstants.Type.KEYSYM.getOrCreate(n));
      } else if (word[0].equals("key") && n == 256) {
        screen.onClose();
      } else if (word[0].equals("type")) {
        ((EditBox) screen.widgets.get(n)).setValue(word[2]);
      } else if (word[0].equals("press") && screen.widgets.get(n) instanceof Button button && button.active) {
        button.onPress.accept(button);
      }
      // Each line runs one tick, a tick line n of them, each after a 50 ms sleep, in place of the
      // game's loop.
      for (int i = word[0].equals("tick") ? n : 1; i > 0; i--) {
        Thread.sleep(50);
        ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(INSTANCE));
      }
      if (INSTANCE.screen != null) {
        INSTANCE.screen.extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0);
      }
    }
  }
}
