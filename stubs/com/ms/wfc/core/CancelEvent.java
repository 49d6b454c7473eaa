/* Stand-in for WFC's closing event, which no registry serves. */
package com.ms.wfc.core;

public class CancelEvent extends Event
 {
 }
