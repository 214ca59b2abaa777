/*
 * Clamps int or float values to [low, high]; for example, constrain(12, 0, 10) returns 10 and
 * constrain(-3, 0, 10) returns 0.
 */
package com.dordelio.post.utils.mytablayout;

class MathUtils {

  static int constrain(int amount, int low, int high) {
    return amount < low ? low : (amount > high ? high : amount);
  }

  static float constrain(float amount, float low, float high) {
    return amount < low ? low : (amount > high ? high : amount);
  }
}
