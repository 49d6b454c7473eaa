/* Stand-in for WFC's point, which no registry serves. */
package com.ms.wfc.ui;

public class Point
 {
  public int x, y;

  public Point(int x, int y)
   {
    this.x = x;
    this.y = y;
   }
 }
