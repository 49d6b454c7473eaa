/* Stand-in for WFC's radio button, which no registry serves, over a Swing JRadioButton. */
package com.ms.wfc.ui;

import javax.swing.JRadioButton;

public class RadioButton extends Button
 {
  public RadioButton()
   {
    super(new JRadioButton());
   }
  public void setChecked(boolean checked)
   {
    ((JRadioButton) component).setSelected(checked);
   }
  public boolean getChecked()
   {
    return ((JRadioButton) component).isSelected();
   }
 }
