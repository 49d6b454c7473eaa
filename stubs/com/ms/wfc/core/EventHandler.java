/* Stand-in for WFC's event handler, which no registry serves: calls the target's (Object, Event)
 * method of the given name, private ones too. */
package com.ms.wfc.core;

import java.lang.reflect.Method;

public class EventHandler
 {
  private final Object target;
  private final Method method;

  public EventHandler(Object target, String method)
   {
    this.target = target;
    try
     {
      this.method = target.getClass().getDeclaredMethod(method, Object.class, Event.class);
     }
    catch (NoSuchMethodException e)
     {
      throw new IllegalArgumentException(e);
     }
    this.method.setAccessible(true);
   }
  public void invoke(Object sender, Event e)
   {
    try
     {
      method.invoke(target, sender, e);
     }
    catch (ReflectiveOperationException ex)
     {
      throw new RuntimeException(ex);
     }
   }
 }
