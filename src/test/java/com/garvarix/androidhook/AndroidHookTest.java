/*
 * Tests AndroidHook's asynchronous advertising-ID lookup against the stub client. Each case sets
 * the stub's static answer or failure, starts a lookup, and polls until the result code leaves -1.
 * It then checks the code: 0 for success, with the stored id and flag, or 1, 2 and 3 for the three
 * failures.
 */
package com.garvarix.androidhook;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import org.junit.Test;

public class AndroidHookTest
{
  /**
   * A null aFailure lets the stub answer; polling every 5 ms never ends by itself, so the test
   * timeouts stop a lookup that never finishes.
   */
  private static int lookUp(Exception aFailure) throws InterruptedException
  {
    AdvertisingIdClient.s_failure = aFailure;
    AndroidHook.getAdvertisingIdStart( new Application() );
    while( AndroidHook.getAdvertisingIdResult() == -1 )
      Thread.sleep( 5 );
    return AndroidHook.getAdvertisingIdResult();
  }

  @Test(timeout = 5000)
  public void lookupGivesIdAndFlag() throws Exception
  {
    for( boolean limited : new boolean[] { true, false } )
    {
      AdvertisingIdClient.s_info = new AdvertisingIdClient.Info( "id-" + limited, limited );
      // Passing null also clears a failure left by the other test, since the stub's fields are
      // static and persist between tests.
      assertEquals( 0, lookUp( null ) );
      assertEquals( "id-" + limited, AndroidHook.getAdvertisingId() );
      assertEquals( limited ? 1 : 0, AndroidHook.getLimitedAdTracking() );
    }
  }

  @Test(timeout = 5000)
  public void failuresGiveTheirCodes() throws Exception
  {
    assertEquals( 1, lookUp( new IOException() ) );
    assertEquals( 2, lookUp( new GooglePlayServicesNotAvailableException() ) );
    assertEquals( 3, lookUp( new GooglePlayServicesRepairableException() ) );
  }
}
