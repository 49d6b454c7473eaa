/* Stand-in for WFC's label, which no registry serves, over a Swing JLabel. */
package com.ms.wfc.ui;

import javax.swing.JLabel;

public class Label extends Control
 {
  public Label()
   {
    super(new JLabel());
   }
  public void setText(String text)
   {
    ((JLabel) component).setText(text);
   }
 }
