// Stand-in for Minecraft's InputConstants.
package com.mojang.blaze3d.platform;

public final class InputConstants {
  public static final int KEY_O = 79;
  public static final int KEY_R = 82;

  public enum Type {
    KEYSYM, MOUSE;

    /**
     * A new Key each call, where the game caches keys per value.
     */
    public Key getOrCreate(int value) {
      return new Key(this, value);
    }
  }

  public record Key(Type type, int value) {
  }
}
