/* Stand-in for WFC's form, which no registry serves: a modal Swing dialog. Enter and Esc click the
 * accept and cancel buttons, and the window's close box acts like close(). */
package com.ms.wfc.ui;

import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.Event;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class Form extends Control
 {
  private final JDialog dialog = new JDialog((Frame) null, true);
  private boolean centred;

  public Form()
   {
    super(new JPanel(null));
    dialog.setContentPane(component);
    dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    dialog.addWindowListener(new WindowAdapter()
     {
      public void windowActivated(WindowEvent e)
       {
        onActivate(new Event());
       }
      public void windowClosing(WindowEvent e)
       {
        close();
       }
     });
   }
  public void setText(String text)
   {
    dialog.setTitle(text);
   }
  public void setAcceptButton(Button button)
   {
    dialog.getRootPane().setDefaultButton((JButton) button.component);
   }
  public void setCancelButton(Button button)
   {
    dialog.getRootPane().registerKeyboardAction(e -> ((JButton) button.component).doClick(),
        KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
   }
  /** Swing lays the controls out in pixels as given, so there is nothing to scale. */
  public void setAutoScaleBaseSize(Point size)
   {
   }
  public void setClientSize(Point size)
   {
    component.setPreferredSize(new Dimension(size.x, size.y));
    dialog.pack();
   }
  /** A Swing dialog has neither box. */
  public void setMaximizeBox(boolean shown)
   {
   }
  public void setMinimizeBox(boolean shown)
   {
   }
  /** 1 centres the form on the screen. */
  public void setStartPosition(int position)
   {
    centred = position == 1;
   }
  /** Returns when the form is closed. */
  public void showDialog()
   {
    if (centred) dialog.setLocationRelativeTo(null);
    dialog.setVisible(true);
   }
  public void close()
   {
    onClosing(new CancelEvent());
    dispose();
   }
  public int getHandle()
   {
    return System.identityHashCode(this);
   }
  protected void onActivate(Event e)
   {
   }
  protected void onClosing(CancelEvent e)
   {
   }
  public void dispose()
   {
    dialog.dispose();
   }
 }
