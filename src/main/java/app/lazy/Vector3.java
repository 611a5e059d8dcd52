/*
 * Mutable holder of three int coordinates, each starting at zero.
 */
package app.lazy;

public class Vector3 {
   public int xValue;
   public int yValue;
   public int zValue;
}
