/* Stand-in for WFC's components container, which no registry serves: it holds nothing to dispose. */
package com.ms.wfc.core;

public class Container
 {
  public void dispose()
   {
   }
 }
