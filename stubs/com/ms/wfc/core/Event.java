/* Stand-in for WFC's event, which no registry serves: carries nothing. */
package com.ms.wfc.core;

public class Event
 {
 }
