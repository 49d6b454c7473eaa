/* Stand-in for WFC's edit box, which no registry serves, over a Swing JTextField. Its handlers run
 * after the change is done, so one may set the text of the Edit that fired it. */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class Edit extends Control
 {
  final JTextField field;

  public Edit()
   {
    super(new JTextField());
    field = (JTextField) component;
   }
  public void setText(String text)
   {
    field.setText(text);
   }
  public String[] getLines()
   {
    return field.getText().split("\n");
   }
  public void setLines(String[] lines)
   {
    field.setText(String.join("\n", lines));
   }
  public void addOnTextChanged(EventHandler handler)
   {
    onTextChanged(() -> handler.invoke(this, new Event()));
   }
  void onTextChanged(Runnable action)
   {
    field.getDocument().addDocumentListener(new DocumentListener()
     {
      public void insertUpdate(DocumentEvent e)
       {
        SwingUtilities.invokeLater(action);
       }
      public void removeUpdate(DocumentEvent e)
       {
        SwingUtilities.invokeLater(action);
       }
      public void changedUpdate(DocumentEvent e)
       {
       }
     });
   }
 }
