/*
 * Runs one lookup against the stub, polls every 16 ms until the code leaves -1, prints it, and on
 * 0 also prints the id and limited flag.
 */
package com.garvarix.androidhook;

import android.app.Application;

public class Example
{
  public static void main(String[] aArgs) throws InterruptedException
  {
    AndroidHook.getAdvertisingIdStart( new Application() );
    while( AndroidHook.getAdvertisingIdResult() == -1 )
      Thread.sleep( 16 );
    final int result = AndroidHook.getAdvertisingIdResult();
    System.out.println( "result " + result );
    if( result == 0 )
      System.out.println( AndroidHook.getAdvertisingId() + " " + AndroidHook.getLimitedAdTracking() );
  }
}
