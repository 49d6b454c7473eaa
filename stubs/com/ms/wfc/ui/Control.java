/* Stand-in for WFC's control, which no registry serves: a Swing component placed at its own
 * location and size inside its parent. */
package com.ms.wfc.ui;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;

public class Control
 {
  final JComponent component;

  Control(JComponent component)
   {
    this.component = component;
   }
  public void setLocation(Point p)
   {
    component.setLocation(p.x, p.y);
   }
  public void setSize(Point p)
   {
    component.setSize(p.x, p.y);
   }
  /** Swing moves the focus in the order of the controls' places. */
  public void setTabIndex(int index)
   {
   }
  public void setTabStop(boolean stop)
   {
    component.setFocusable(stop);
   }
  public void setText(String text)
   {
   }
  /** Radio buttons given to one parent exclude each other. */
  public void setNewControls(Control[] controls)
   {
    ButtonGroup group = new ButtonGroup();
    for (Control child : controls)
     {
      add(child);
      if (child instanceof RadioButton) group.add((AbstractButton) child.component);
     }
   }
  void add(Control child)
   {
    component.add(child.component);
   }
 }
