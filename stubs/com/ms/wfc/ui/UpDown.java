/* Stand-in for WFC's up-down control, which no registry serves: two Swing arrow buttons that step
 * an integer value within its range (0..100 until set). A buddy Edit shows the value, and a number
 * typed into it becomes the value. OnValueChanged fires whenever the value changes. */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

public class UpDown extends Control
 {
  private int value, minimum, maximum = 100;
  private Edit buddy;
  private final List<EventHandler> handlers = new ArrayList<>();

  public UpDown()
   {
    super(new JPanel(new GridLayout(2, 1)));
    BasicArrowButton up = new BasicArrowButton(SwingConstants.NORTH);
    BasicArrowButton down = new BasicArrowButton(SwingConstants.SOUTH);
    up.addActionListener(e -> setValue(value + 1));
    down.addActionListener(e -> setValue(value - 1));
    component.add(up);
    component.add(down);
   }
  public void setMinimum(int minimum)
   {
    this.minimum = minimum;
   }
  public void setMaximum(int maximum)
   {
    this.maximum = maximum;
   }
  public int getValue()
   {
    return value;
   }
  public void setValue(int value)
   {
    value = Math.max(minimum, Math.min(maximum, value));
    if (buddy != null && !buddy.field.getText().equals(String.valueOf(value)))
      buddy.setText(String.valueOf(value));
    if (value == this.value) return;
    this.value = value;
    for (EventHandler handler : handlers) handler.invoke(this, new Event());
   }
  public void setBuddyControl(Edit buddy)
   {
    this.buddy = buddy;
    buddy.onTextChanged(() ->
     {
      try
       {
        setValue(Integer.parseInt(buddy.field.getText().trim()));
       }
      catch (NumberFormatException e)
       {
        // Not a number: the value stays.
       }
     });
   }
  public void addOnValueChanged(EventHandler handler)
   {
    handlers.add(handler);
   }
 }
