/*
 * Looks up the device's advertising ID on a background thread and lets callers poll for the
 * outcome. getAdvertisingIdStart sets the status to running and starts the lookup. Callers then
 * poll getAdvertisingIdResult, and once it reads 0 they read the ID and the tracking flag through
 * the getters.
 */
package com.garvarix.androidhook;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

//------------------------------------------------------------------------------

public class AndroidHook
{
  private static Context    m_context;
  private static String     m_advertisingId;
  private static Boolean    m_limitedAdTracking;
  /**
   * Stays at -2 until the first start call. Because it is volatile and written after the ID and
   * the flag, a read of 0 also makes those two values visible to the polling thread.
   */
  private static volatile int m_advertisingIdResult = -2; // -1: running, 0: success, 1: IOException, 2: GooglePlayServicesNotAvailableException, 3: GooglePlayServicesRepairableException
  
  //----------------------------------------------------------------------------
  
  public static void getAdvertisingIdStart(Context aContext)
  {
    m_advertisingIdResult = -1;
    m_context = aContext;
    new Thread( new Runnable() 
    {
      public void run() 
      {
        try
        {
          // This call blocks until Play services answers, which is why it runs off the calling
          // thread.
          final AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo( aContext );
          m_context = null;
          m_advertisingId = adInfo.getId();
          m_limitedAdTracking = adInfo.isLimitAdTrackingEnabled();
          m_advertisingIdResult = 0;
        }
        catch( IOException e )
        {
          m_advertisingIdResult = 1;
        }
        catch( GooglePlayServicesNotAvailableException e )
        {
          m_advertisingIdResult = 2;
        }
        catch( GooglePlayServicesRepairableException e )
        {
          m_advertisingIdResult = 3;
        }
      }
    } ).start();
  }

  //----------------------------------------------------------------------------

  public static String getAdvertisingId()
  {
    return m_advertisingId;
  }

  //----------------------------------------------------------------------------

  public static int getLimitedAdTracking()
  {
    // Valid only after the status reads 0. Before that the flag is null, and unboxing it throws
    // NullPointerException.
    return m_limitedAdTracking ? 1 : 0;
  }

  //----------------------------------------------------------------------------

  public static int getAdvertisingIdResult()
  {
    return m_advertisingIdResult;
  }

  //----------------------------------------------------------------------------
}
