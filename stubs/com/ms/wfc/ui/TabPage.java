/* Stand-in for WFC's tab page, which no registry serves: a Swing panel whose text captions its tab,
 * also when it is set after the page was added. */
package com.ms.wfc.ui;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class TabPage extends Control
 {
  String text = "";

  public TabPage()
   {
    super(new JPanel(null));
   }
  public void setText(String text)
   {
    this.text = text;
    if (component.getParent() instanceof JTabbedPane)
     {
      JTabbedPane tabs = (JTabbedPane) component.getParent();
      tabs.setTitleAt(tabs.indexOfComponent(component), text);
     }
   }
 }
