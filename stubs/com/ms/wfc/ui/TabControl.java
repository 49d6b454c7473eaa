/* Stand-in for WFC's tab control, which no registry serves, over a Swing JTabbedPane. */
package com.ms.wfc.ui;

import javax.swing.JTabbedPane;

public class TabControl extends Control
 {
  private int selected;

  public TabControl()
   {
    super(new JTabbedPane());
   }
  /** An index set before its page is added is selected when the page comes. */
  public void setSelectedIndex(int index)
   {
    selected = index;
    JTabbedPane tabs = (JTabbedPane) component;
    if (index < tabs.getTabCount()) tabs.setSelectedIndex(index);
   }
  void add(Control child)
   {
    ((JTabbedPane) component).addTab(((TabPage) child).text, child.component);
    setSelectedIndex(selected);
   }
 }
