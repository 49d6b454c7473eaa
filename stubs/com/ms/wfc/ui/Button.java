/* Stand-in for WFC's button, which no registry serves, over a Swing JButton. */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import javax.swing.AbstractButton;
import javax.swing.JButton;

public class Button extends Control
 {
  public Button()
   {
    this(new JButton());
   }
  Button(AbstractButton button)
   {
    super(button);
   }
  public void setText(String text)
   {
    ((AbstractButton) component).setText(text);
   }
  public void addOnClick(EventHandler handler)
   {
    ((AbstractButton) component).addActionListener(e -> handler.invoke(this, new Event()));
   }
 }
